package threads;

/**
 * Settings of a background worker thread: whether network access is forbidden on it, and its
 * throwable mode (errors.ThrowableMode).
 */
public final class BackgroundThreadFactory {
    public final boolean strictNetwork;
    public final Object throwableMode;

    public BackgroundThreadFactory(boolean strictNetwork, Object throwableMode) {
        this.strictNetwork = strictNetwork;
        this.throwableMode = throwableMode;
    }
}
