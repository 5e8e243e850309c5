package coroutines;

/**
 * A job that finishes only after its children: completing waits on each child in turn.
 */
public abstract class Job {
    /** The child after node, or null when node was the last. */
    public static ChildNode nextChild(ChildNode node) {
        return node.next;
    }

    /** Waits on child; false when it has already completed. */
    public abstract boolean tryWaitForChild(ResumeValue state, ChildNode child, Object proposedUpdate);

    /** Ends the finishing state with the proposed update and returns the final state. */
    public abstract Object finalizeState(ResumeValue state, Object proposedUpdate);

    public abstract void afterCompletion(Object state);
}
