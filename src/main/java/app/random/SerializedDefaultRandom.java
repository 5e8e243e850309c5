/*
 * The serialized form of DefaultRandom. readResolve turns each deserialized copy into the shared
 * RandomBase.DEFAULT.
 */
package app.random;

import java.io.Serializable;

public final class SerializedDefaultRandom implements Serializable {
    public static final SerializedDefaultRandom INSTANCE = new SerializedDefaultRandom();

    private final Object readResolve() {
        return RandomBase.DEFAULT;
    }

    private static final long serialVersionUID = 0;
}
