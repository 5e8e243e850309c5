package pending;

/**
 * One callback held back until its PendingCallbacks list is flushed.
 */
public interface PendingEntry {
    void fire();
}
