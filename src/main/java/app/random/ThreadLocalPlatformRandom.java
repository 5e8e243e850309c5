/*
 * Gets the Random for each draw from an IndexedThreadLocal holder and casts it, so the holder must
 * return a java.util.Random.
 */
package app.random;

import java.util.Random;

import threads.IndexedThreadLocal;

public final class ThreadLocalPlatformRandom extends PlatformRandom {
    public final IndexedThreadLocal randomHolder = new IndexedThreadLocal(4);

    @Override
    public Random createRandom() {
        return (Random) randomHolder.get();
    }
}
