package coroutines;

import java.util.concurrent.CancellationException;

/**
 * Tells that job was cancelled, with the cause when there is one.
 */
public final class JobCancellation extends CancellationException {
    private static final long serialVersionUID = 1;
    public final transient JobSupport job;

    public JobCancellation(String message, Throwable cause, JobSupport job) {
        super(message);
        this.job = job;
        if (cause != null) {
            initCause(cause);
        }
    }
}
