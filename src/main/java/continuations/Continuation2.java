package continuations;

/**
 * Where a suspended computation continues: resumeWith receives its result, getContext the elements
 * it runs with.
 */
public interface Continuation2<T> {
    Object getContext();

    void resumeWith(Object result);
}
