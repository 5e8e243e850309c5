package com.applovin.exoplayer2.h;

import android.util.Pair;

import java.io.IOException;

import app.media.metadata.MultiRoleHolder;

import source.LoadEventInfo;
import source.MediaLoadData;

import tasks.EventTask;

/**
 * Hands a media source's load error to the player's analytics (event 1003, the error). The app's
 * own class under an obfuscated name in this package; kind 1 is the only one used.
 */
public final class e0_2 implements Runnable {
    public final MultiRoleHolder holder;
    public final Pair pair;
    public final IOException error;

    public e0_2(MultiRoleHolder holder, Pair pair, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, IOException error, boolean wasCanceled, int kind) {
        this.holder = holder;
        this.pair = pair;
        this.error = error;
    }

    @Override
    public void run() {
        EventTask.send(holder, pair, 1003, error);
    }
}
