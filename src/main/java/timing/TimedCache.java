package timing;

import java.util.concurrent.TimeUnit;

/**
 * A cache whose entries are timed in unit.
 */
public final class TimedCache {
    public final TimeUnit unit;

    public TimedCache(TimeUnit unit) {
        this.unit = unit;
    }
}
