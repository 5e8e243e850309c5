/*
 * A process-wide singleton map from string keys to values. put stores or replaces a value from any
 * thread, and a null key or value throws.
 */
package com.vungle.warren;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Process-wide values of the Vungle session, by key.
 */
public final class SessionCache {
    private static final SessionCache INSTANCE = new SessionCache();
    private final ConcurrentHashMap<String, Object> values = new ConcurrentHashMap<>();

    public static SessionCache getInstance() {
        return INSTANCE;
    }

    public void put(String key, Object value) {
        values.put(key, value);
    }
}
