package player;

import android.util.Pair;

import app.media.metadata.MultiRoleHolder;

import source.LoadEventInfo;
import source.MediaLoadData;

import tasks.EventTask;

/**
 * Hands one load event of a media source to the player's analytics: tag 0 completed, 1 started,
 * 2 canceled. The event is the pair (load info, load data).
 */
public final class CaptionFormatBuilder implements Runnable {
    private static final int[] EVENT_IDS = {1001, 1000, 1002};

    public final MultiRoleHolder holder;
    public final Pair pair;
    public final LoadEventInfo loadEventInfo;
    public final MediaLoadData mediaLoadData;
    public final int tag;

    public CaptionFormatBuilder(MultiRoleHolder holder, Pair pair, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, int tag) {
        this.holder = holder;
        this.pair = pair;
        this.loadEventInfo = loadEventInfo;
        this.mediaLoadData = mediaLoadData;
        this.tag = tag;
    }

    @Override
    public void run() {
        EventTask.send(holder, pair, EVENT_IDS[tag], Pair.create(loadEventInfo, mediaLoadData));
    }
}
