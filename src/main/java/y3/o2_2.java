package y3;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Player;

/**
 * SimpleExoPlayer under its R8 name: b is its inner player (here the same object), E() the thread
 * check, F() release and i() addListener.
 */
public class o2_2 extends g0_2 {
    public final g0_2 b = this;

    public o2_2(ExoPlayer.Builder builder) {
        super(builder, null);
    }

    public void E() {
        c0();
    }

    public void F() {
        release();
    }

    public void i(Player.Listener listener) {
        addListener(listener);
    }
}
