package threads;

import java.util.Random;

/**
 * A ThreadLocal whose initial value depends on kind: kind 4 gives each thread its own Random.
 */
public final class IndexedThreadLocal extends ThreadLocal<Object> {
    public final int kind;

    public IndexedThreadLocal(int kind) {
        this.kind = kind;
    }

    @Override
    protected Object initialValue() {
        return kind == 4 ? new Random() : null;
    }
}
