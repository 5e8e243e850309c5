package y3;

import android.content.Context;

import com.google.android.exoplayer2.ExoPlayer;

/**
 * ExoPlayer.Builder under its R8 name; t marks that a player was built from it.
 */
public class w_2 extends ExoPlayer.Builder {
    public boolean t;

    public w_2(Context context) {
        super(context);
    }
}
