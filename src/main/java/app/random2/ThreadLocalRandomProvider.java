/*
 * Overrides c() to hand back the calling thread's ThreadLocalRandom, first passing it to w_2.y
 * with the label "current()".
 */
package app.random2;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

import l5.w_2;
import app.random.a_2;

/**
 * Supplies the current thread's {@link java.util.concurrent.ThreadLocalRandom}.
 */
public final class ThreadLocalRandomProvider extends a_2 {
    @Override
    public final Random c() {
        ThreadLocalRandom current = ThreadLocalRandom.current();
        w_2.y(current, "current()");
        return current;
    }
}
