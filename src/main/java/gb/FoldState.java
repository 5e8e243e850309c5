package gb;

import continuations.CoroutineContext;

/**
 * A flow collector's state: context is the context it collects in.
 */
public final class FoldState {
    public final CoroutineContext context;

    public FoldState(CoroutineContext context) {
        this.context = context;
    }
}
