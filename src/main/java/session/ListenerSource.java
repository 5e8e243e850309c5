package session;

import source.MediaPeriodId;

/**
 * Receives the errors of a playback session.
 */
public interface ListenerSource {
    void onSessionError(int windowIndex, MediaPeriodId periodId, Exception error);
}
