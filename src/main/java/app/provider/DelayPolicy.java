package app.provider;

import java.util.Set;

/**
 * The upload delay of one priority in the transport's scheduler config: the base delta, the
 * longest allowed delay (both ms) and the job flags. ObjectHolder's builder checks that none is
 * missing.
 */
public final class DelayPolicy {
    public final long delta;
    public final long maxAllowedDelay;
    public final Set flags;

    public DelayPolicy(Long delta, Long maxAllowedDelay, Set flags) {
        this.delta = delta;
        this.maxAllowedDelay = maxAllowedDelay;
        this.flags = flags;
    }
}
