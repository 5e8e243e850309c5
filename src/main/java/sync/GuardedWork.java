package sync;

/**
 * Work that runs while the store's guard is held; returns its result.
 */
public interface GuardedWork {
    Object execute();
}
