package coroutines;

/**
 * A job that can be cancelled with a cause.
 */
public abstract class JobSupport extends Job {
    public abstract void cancelInternal(Throwable cause);

    /** The message of the exception made when the job is cancelled without a cause. */
    public String cancellationExceptionMessage() {
        return "Job was cancelled";
    }
}
