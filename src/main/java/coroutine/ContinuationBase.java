package coroutine;

import kotlin.coroutines.Continuation;

/**
 * Base of a suspend lambda: completion is the continuation its result goes to.
 */
public abstract class ContinuationBase {
    public final Continuation<Object> completion;

    public ContinuationBase(Continuation<Object> completion) {
        this.completion = completion;
    }

    @Override
    public String toString() {
        return "Continuation at " + getClass().getName();
    }
}
