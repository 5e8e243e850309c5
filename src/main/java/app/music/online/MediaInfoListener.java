/*
 * Info listener that ignores each player info event but returns true, reporting every one as
 * handled.
 */
package app.music.online;

import android.media.MediaPlayer;

public final class MediaInfoListener implements MediaPlayer.OnInfoListener {
    public MediaInfoListener(int i) {}

    @Override
    public final boolean onInfo(MediaPlayer mediaPlayer, int what, int extra) {
        return true;
    }
}
