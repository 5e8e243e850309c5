package kotlinx.coroutines.internal;

import kotlin.coroutines.Continuation;

import continuations.Continuation2;

/**
 * A continuation resumed through a dispatcher: the continuation it wraps (g) and the thread-context
 * element count that resuming it in place must install (i).
 */
public class d_2<T> implements Continuation2<T> {
    public final Continuation<T> g;
    public final Object i;

    public d_2(Continuation<T> g, Object i) {
        this.g = g;
        this.i = i;
    }

    @Override
    public void resumeWith(Object result) {
        g.resumeWith(result);
    }
}
