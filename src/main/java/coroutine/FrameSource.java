package coroutine;

import kotlin.coroutines.Continuation;

/**
 * Base of a restricted suspend lambda: a ContinuationBase under the name RestrictedLambda uses.
 */
public abstract class FrameSource extends ContinuationBase {
    public FrameSource(Continuation<Object> completion) {
        super(completion);
    }
}
