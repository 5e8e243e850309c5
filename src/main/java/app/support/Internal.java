package app.support;

import android.os.SystemClock;

import app.inject.Provider2;
import time.Clock;

/**
 * Provides the uptime clock (ms since boot, sleep included). factory and cacheProvider are the one
 * instance under the two names its users read.
 */
public final class Internal implements Provider2 {
    public static final Internal factory = new Internal();
    public static final Internal cacheProvider = factory;

    private Internal() {
    }

    @Override
    public Object get() {
        return (Clock) SystemClock::elapsedRealtime;
    }
}
