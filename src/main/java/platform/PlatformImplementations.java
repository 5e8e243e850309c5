package platform;

import app.random.RandomBase;
import app.random.ThreadLocalPlatformRandom;

/**
 * Platform-specific parts of the Kotlin runtime copy; current is the one in use.
 */
public class PlatformImplementations {
    public static final PlatformImplementations current = new PlatformImplementations();

    /** The random used by RandomBase's default: one java.util.Random per thread. */
    public RandomBase defaultRandom() {
        return new ThreadLocalPlatformRandom();
    }
}
