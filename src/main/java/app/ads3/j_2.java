package app.ads3;

import android.content.Context;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.source.MediaSource;

import y3.o2_2;

/**
 * SimpleExoPlayer.Builder under its R8 name: m sets the media source factory, c builds.
 */
public class j_2 extends ExoPlayer.Builder {

    public j_2(Context context) {
        super(context);
    }

    public j_2 m(MediaSource.Factory mediaSourceFactory) {
        setMediaSourceFactory(mediaSourceFactory);
        return this;
    }

    public o2_2 c() {
        return new o2_2(this);
    }
}
