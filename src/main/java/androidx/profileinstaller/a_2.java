package androidx.profileinstaller;

import android.util.Pair;

import app.media.metadata.MultiRoleHolder;

import tasks.EventTask;

/**
 * Hands a DRM session's acquisition, with its state, to the player's analytics (event 1022). The
 * app's own class under an obfuscated name in this package; kind 3 is the only one used.
 */
public final class a_2 implements Runnable {
    public final MultiRoleHolder holder;
    public final Pair pair;
    public final int state;

    public a_2(MultiRoleHolder holder, Pair pair, int state, int kind) {
        this.holder = holder;
        this.pair = pair;
        this.state = state;
    }

    @Override
    public void run() {
        EventTask.send(holder, pair, 1022, state);
    }
}
