package app.random;

import java.util.Random;

/**
 * A PlatformRandom whose Random comes from c().
 */
public abstract class a_2 extends PlatformRandom {
    public abstract Random c();

    @Override
    public Random createRandom() {
        return c();
    }
}
