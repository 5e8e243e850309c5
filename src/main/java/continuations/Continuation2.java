package continuations;

/**
 * Where a suspended computation continues: resumeWith receives its result.
 */
public interface Continuation2<T> {
    void resumeWith(Object result);
}
