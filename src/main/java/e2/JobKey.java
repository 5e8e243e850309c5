package e2;

/**
 * The job's context key under another name: KEY is jobs.JobKey.key.
 */
public final class JobKey {
    public static final jobs.JobKey KEY = jobs.JobKey.key;

    private JobKey() {
    }
}
