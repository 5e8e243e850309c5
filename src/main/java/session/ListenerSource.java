package session;

import source.MediaPeriodId;

/**
 * Receives the events of a playback's DRM sessions; every event but the error is optional.
 */
public interface ListenerSource {
    void onSessionError(int windowIndex, MediaPeriodId periodId, Exception error);

    default void onDrmSessionAcquired(int windowIndex, MediaPeriodId periodId, int state) {
    }

    default void onDrmKeysLoaded(int windowIndex, MediaPeriodId periodId) {
    }

    default void onDrmKeysRestored(int windowIndex, MediaPeriodId periodId) {
    }

    default void onDrmKeysRemoved(int windowIndex, MediaPeriodId periodId) {
    }

    default void onDrmSessionReleased(int windowIndex, MediaPeriodId periodId) {
    }
}
