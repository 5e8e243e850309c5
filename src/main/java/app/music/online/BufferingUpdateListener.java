/*
 * Buffering listener that ignores its constructor argument and every buffering report it gets.
 */
package app.music.online;

import android.media.MediaPlayer;

public final class BufferingUpdateListener implements MediaPlayer.OnBufferingUpdateListener {
    public BufferingUpdateListener(int i) {}

    @Override
    public final void onBufferingUpdate(MediaPlayer mediaPlayer, int i) {}
}
