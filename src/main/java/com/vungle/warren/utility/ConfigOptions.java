package com.vungle.warren.utility;

/**
 * Options of the Vungle configuration; KEY is the session-cache key of the repository.
 */
public final class ConfigOptions {
    public static final String KEY = "repository";
}
