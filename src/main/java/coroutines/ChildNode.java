package coroutines;

/**
 * A job's handle on one child; next links the job's following child, or is null.
 */
public class ChildNode {
    public ChildNode next;
}
