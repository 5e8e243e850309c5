package jobs;

/**
 * The key a job is found under in a coroutine context.
 */
public final class JobKey {
    public static final JobKey key = new JobKey();

    private JobKey() {
    }
}
