package coroutines;

/**
 * A job's handle on one child; parent is the job, next links its following child, or is null.
 */
public class ChildNode {
    public JobElement parent;
    public ChildNode next;
}
