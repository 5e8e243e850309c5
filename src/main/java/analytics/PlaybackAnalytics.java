/*
 * Stamps a player's events with the elapsed-realtime clock and a period, then passes each one to
 * every registered listener in list order. currentTrackBinding takes the period from queueTracker,
 * while the media-source hooks use the period id they are given, so those events carry their own
 * period; their windowIndex is not kept.
 */
package analytics;

import android.os.SystemClock;

import java.util.ArrayList;
import java.util.List;

import player.Player;

import source.MediaLoadData;
import source.MediaPeriodId;

import tracking.PeriodQueueTracker;

/**
 * Collects a player's events with the time and period they happened at, and hands them to its
 * listeners.
 */
public final class PlaybackAnalytics implements AnalyticsSink {
    public Player player;
    public final PeriodQueueTracker queueTracker = new PeriodQueueTracker();
    public final List<Listener> listeners = new ArrayList<>();

    /** Receives each event with its id. */
    public interface Listener {
        void onEvent(TrackBinding time, int eventId, Object event);
    }

    public TrackBinding currentTrackBinding() {
        return new TrackBinding(SystemClock.elapsedRealtime(), queueTracker.currentPeriod);
    }

    /**
     * Listeners run synchronously in the order they were added; if one throws, the listeners after
     * it do not get the event.
     */
    public void sendEvent(TrackBinding time, int eventId, Object event) {
        for (Listener listener : listeners) {
            listener.onEvent(time, eventId, event);
        }
    }

    public void onMediaLoadData(int windowIndex, MediaPeriodId periodId, MediaLoadData loadData) {
        sendEvent(new TrackBinding(SystemClock.elapsedRealtime(), periodId), 1004, loadData);
    }

    public void onSessionError(int windowIndex, MediaPeriodId periodId, Exception error) {
        sendEvent(new TrackBinding(SystemClock.elapsedRealtime(), periodId), 1024, error);
    }
}
