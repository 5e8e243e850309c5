package player;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.MediaSource;

/**
 * The ExoPlayer instance under the name the trimmer setup uses (y3.g0_2 is the same player under
 * its R8 name).
 */
public class VideoPlayer extends SimpleExoPlayer {

    public VideoPlayer(ExoPlayer.Builder builder) {
        super(builder);
    }

    public void setSource(MediaSource source) {
        setMediaSource(source);
    }
}
