// Stands in for ExoPlayer 2's com.google.android.exoplayer2.Player (ExoPlayer 2 is not served here).
package com.google.android.exoplayer2;

import android.view.SurfaceView;

/**
 * Declares fewer methods and listener callbacks than ExoPlayer's Player, which has many more; the
 * constants keep ExoPlayer's values.
 */
public interface Player {
    int STATE_IDLE = 1;
    int STATE_BUFFERING = 2;
    int STATE_READY = 3;
    int STATE_ENDED = 4;

    int REPEAT_MODE_OFF = 0;
    int REPEAT_MODE_ONE = 1;
    int REPEAT_MODE_ALL = 2;

    int PLAY_WHEN_READY_CHANGE_REASON_USER_REQUEST = 1;

    /** The events the MediaPlayer stand-in reports. */
    interface Listener {
        default void onPlaybackStateChanged(int playbackState) {
        }

        default void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
        }

        default void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        }

        default void onPlayerError(PlaybackException error) {
        }
    }

    void addListener(Listener listener);

    void prepare();

    void setPlayWhenReady(boolean playWhenReady);

    boolean getPlayWhenReady();

    int getPlaybackState();

    void setRepeatMode(int repeatMode);

    void seekTo(long positionMs);

    void stop();

    long getCurrentPosition();

    void release();

    void setVideoSurfaceView(SurfaceView surfaceView);

    void clearVideoSurfaceView(SurfaceView surfaceView);
}
