package kotlinx.coroutines.internal;

import coroutines.ChildNode;
import coroutines.JobElement;

/**
 * Renamed kotlinx ScopeCoroutine: n is its handle in the parent job, or null; u completes it with
 * a proposed state and returns the resulting state.
 */
public abstract class s_2<T> implements JobElement {
    public abstract ChildNode n();

    public abstract Object u(Object proposedUpdate);
}
