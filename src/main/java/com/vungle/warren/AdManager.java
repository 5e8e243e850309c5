package com.vungle.warren;

import java.util.concurrent.ConcurrentHashMap;

/**
 * The Vungle API client: retryAfter maps a URL to the time before which it is not asked again.
 */
public final class AdManager {
    public final ConcurrentHashMap<String, Long> retryAfter = new ConcurrentHashMap<>();
}
