package drm;

/**
 * Receives the error of a DRM session.
 */
public interface ErrorDispatcher {
    void onError(Exception error);
}
