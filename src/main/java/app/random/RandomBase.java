/*
 * Base for random sources. It holds a shared default instance and the platform-chosen
 * implementation that the default delegates to.
 */
package app.random;

import platform.PlatformImplementations;

public abstract class RandomBase {
    public static final DefaultRandom DEFAULT;
    public static final RandomBase PLATFORM_IMPL;

    public abstract int nextBits();

    static {
        DEFAULT = new DefaultRandom(0);
        PLATFORM_IMPL = PlatformImplementations.current.defaultRandom();
    }

}
