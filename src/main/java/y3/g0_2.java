package y3;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.source.MediaSource;

import java.util.ArrayList;
import java.util.List;

import player.VideoPlayer;

/**
 * ExoPlayer's player implementation under its R8 name, with the member names the activities call.
 */
public class g0_2 extends VideoPlayer implements e_2 {

    public g0_2(ExoPlayer.Builder builder, Player wrappingPlayer) {
        super(builder);
    }

    // verifyApplicationThread: it checks nothing, so any thread may call the player.
    public void c0() {
    }

    public void V(List<? extends MediaSource> sources, boolean resetPosition) {
        setMediaSources(new ArrayList<>(sources), resetPosition);
    }

    public void R() {
        release();
    }

    public void U(AudioAttributes audioAttributes) {
        setAudioAttributes(audioAttributes, true);
    }

    @Override
    public void z(int seekCommand, long positionMs) {
        seekTo(positionMs);
    }
}
