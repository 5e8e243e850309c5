package com.vungle.warren.utility;

/**
 * Vungle's file helper, as ConfigStore keeps it.
 */
public final class FileUtil {
}
