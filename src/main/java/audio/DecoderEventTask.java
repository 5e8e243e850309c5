package audio;

import analytics.PlaybackAnalytics;

import app.media.metadata.MultiRoleHolder;

import decoder.DecoderCounters;

import player.FormatHolder;

/**
 * Hands an audio renderer's event to the player's analytics through the renderer's listener (the
 * holder's owner): kind 0, the only one used, is "audio disabled" (event 1013, the counters).
 */
public final class DecoderEventTask implements Runnable {
    public final MultiRoleHolder holder;
    public final DecoderCounters counters;

    public DecoderEventTask(MultiRoleHolder holder, DecoderCounters counters, int kind) {
        this.holder = holder;
        this.counters = counters;
    }

    @Override
    public void run() {
        PlaybackAnalytics analytics = (PlaybackAnalytics) ((FormatHolder) holder.owner).playerCore.analyticsCollector;
        analytics.sendEvent(analytics.currentTrackBinding(), 1013, counters);
    }
}
