/*
 * Draws each int from whatever Random the subclass's createRandom returns for that call.
 */
package app.random;

import java.util.Random;

public abstract class PlatformRandom extends RandomBase {
    public abstract Random createRandom();

    @Override
    public final int nextBits() {
        return createRandom().nextInt();
    }
}
