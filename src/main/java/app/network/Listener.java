/*
 * Callback pair reporting whether an operation succeeded or failed, without payload.
 */
package app.network;

public interface Listener {
    void onSuccess();
    void onFailure();
}
