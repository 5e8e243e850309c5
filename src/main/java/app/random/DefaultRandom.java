/*
 * Passes every draw on to the platform implementation.
 */
package app.random;

import java.io.Serializable;

public final class DefaultRandom extends RandomBase implements Serializable {

    public DefaultRandom(int ignored) {}

    @Override
    public int nextBits() {
        return PLATFORM_IMPL.nextBits();
    }

    /**
     * Writes a shared token, which reads back as RandomBase.DEFAULT.
     */
    private final Object writeReplace() {
        return SerializedDefaultRandom.INSTANCE;
    }
}
