// Stand-in for an internal of the AppLovin SDK (not served here): an R8 lambda group that sits in
// its ExoPlayer copy's package. The role named here (kind 2) is the transport event store's clean-up.
package com.applovin.exoplayer2.a;

import android.database.sqlite.SQLiteDatabase;

import store.FrameTexture;

/**
 * Deletes the stored events older than the cut-off (ms) and returns how many went.
 */
public final class h_2 implements FrameTexture {
    private final long cutoff;

    public h_2(Object store, long cutoff, int kind) {
        this.cutoff = cutoff;
    }

    @Override
    public Object apply(Object input) {
        return ((SQLiteDatabase) input).delete("events", "timestamp_ms < ?", new String[] {String.valueOf(cutoff)});
    }
}
