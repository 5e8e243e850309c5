package kotlinx.coroutines.internal;

import continuations.Continuation2;

/**
 * A continuation resumed through a dispatcher: the continuation it wraps (g) and the thread-context
 * element count that resuming it in place must install (i).
 */
public class d_2<T> implements Continuation2<T> {
    public final Continuation2<T> g;
    public final Object i;

    public d_2(Continuation2<T> g, Object i) {
        this.g = g;
        this.i = i;
    }

    @Override
    public Object getContext() {
        return g.getContext();
    }

    @Override
    public void resumeWith(Object result) {
        g.resumeWith(result);
    }
}
