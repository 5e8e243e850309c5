package tracking;

import com.google.common.collect.ImmutableList;

import java.util.HashMap;
import java.util.Map;

import player.Player;
import player.Timeline;
import player.TimelinePeriod;

import source.MediaPeriodId;

/**
 * Follows the queue of media periods: the head, the one being read and the one playing now, and
 * the timeline that each period belongs to.
 */
public final class PeriodQueueTracker {
    public Object periodQueue = ImmutableList.of();
    public Object headPeriod;
    public Object readingPeriod;
    public Object currentPeriod;
    public Object timelinePeriod = new TimelinePeriod();
    public final Map<MediaPeriodId, Timeline> timelines = new HashMap<>();

    /**
     * The period that plays now: the queued period of the player's timeline, else the head.
     */
    public static MediaPeriodId findCurrentPeriod(Player player, ImmutableList queue, MediaPeriodId headPeriod, TimelinePeriod period) {
        Timeline timeline = player.getCurrentTimeline();
        for (Object item : queue) {
            MediaPeriodId id = (MediaPeriodId) item;
            for (Object listed : timeline.periodIds) {
                if (((MediaPeriodId) listed).windowSequenceNumber == id.windowSequenceNumber) {
                    return id;
                }
            }
        }
        return queue.isEmpty() ? null : headPeriod;
    }

    /** Records the timeline of the head, reading and current periods. */
    public void updateTimelines(Timeline timeline) {
        timelines.clear();
        for (Object period : new Object[]{headPeriod, readingPeriod, currentPeriod}) {
            if (period != null) {
                timelines.put((MediaPeriodId) period, timeline);
            }
        }
    }
}
