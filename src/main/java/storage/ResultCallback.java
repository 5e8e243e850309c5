package storage;

/**
 * Receives the result of a store or download operation.
 */
public interface ResultCallback {
    void onResult(Object result);
}
