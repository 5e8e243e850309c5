package workers;

/**
 * Factory of low-priority worker threads.
 */
public final class LowPriorityThreadFactory {
}
