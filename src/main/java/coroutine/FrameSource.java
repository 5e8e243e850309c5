package coroutine;

import kotlin.coroutines.Continuation;

/**
 * Base of a restricted suspend lambda: completion is the continuation its result goes to.
 */
public abstract class FrameSource {
    public final Continuation<Object> completion;

    public FrameSource(Continuation<Object> completion) {
        this.completion = completion;
    }

    @Override
    public String toString() {
        return "Continuation at " + getClass().getName();
    }
}
