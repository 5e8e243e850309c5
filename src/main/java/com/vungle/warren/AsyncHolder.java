package com.vungle.warren;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Holds the init callback until initialisation is done.
 */
public final class AsyncHolder {
    public final AtomicReference<Object> future = new AtomicReference<>();
}
