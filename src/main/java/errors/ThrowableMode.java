package errors;

/**
 * What a worker thread does with an uncaught throwable: 10 ignore, 11 log, other values rethrow.
 */
public final class ThrowableMode {
    public final int mode;

    public ThrowableMode(int mode) {
        this.mode = mode;
    }
}
