package tasks;

import android.os.SystemClock;
import android.util.Pair;

import analytics.PlaybackAnalytics;
import analytics.TrackBinding;

import app.media.metadata.MultiRoleHolder;

import player.ExoPlayerState;

/**
 * Hands one DRM event of a media source, at (window index, period id), to the player's analytics:
 * kind 0 keys removed, 1 keys restored, 2 keys loaded, 3 session released.
 */
public final class EventTask implements Runnable {
    private static final int[] EVENT_IDS = {1026, 1025, 1023, 1027};

    public final MultiRoleHolder holder;
    public final Pair pair;
    public final int kind;

    public EventTask(MultiRoleHolder holder, Pair pair, int kind) {
        this.holder = holder;
        this.pair = pair;
        this.kind = kind;
    }

    @Override
    public void run() {
        send(holder, pair, EVENT_IDS[kind], null);
    }

    /** Sends an event, stamped now for the pair's period, to the analytics of the holder's owner. */
    public static void send(MultiRoleHolder holder, Pair pair, int eventId, Object event) {
        PlaybackAnalytics analytics = (PlaybackAnalytics) ((ExoPlayerState) holder.owner).analytics;
        analytics.sendEvent(new TrackBinding(SystemClock.elapsedRealtime(), pair.second), eventId, event);
    }
}
