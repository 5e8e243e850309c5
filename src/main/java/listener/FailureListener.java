package listener;

/**
 * Told when a background write failed.
 */
public interface FailureListener {
    void onFailure();
}
