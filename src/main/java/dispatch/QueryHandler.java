package dispatch;

import android.database.Cursor;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.ads2.AdBridge;
import app.media.metadata.TimeInterval;
import app.media.metadata.TrackGroupInfo;
import store.EventStore;
import store.FrameTexture;

/**
 * Cursor work of the event store. Kind 7 reads the dropped-event rows (log source, reason, count):
 * the counts are grouped by log source in map, one (source, counts) entry per source goes into the
 * metrics builder's list (its target), and the client metrics up to now are returned.
 */
public final class QueryHandler implements FrameTexture {
    private final EventStore store;
    private final Map map;
    private final AdBridge builder;

    public QueryHandler(EventStore store, Map map, int kind, AdBridge builder) {
        this.store = store;
        this.map = map;
        this.builder = builder;
    }

    @Override
    public Object apply(Object input) {
        Cursor cursor = (Cursor) input;
        while (cursor.moveToNext()) {
            String logSource = cursor.getString(0);
            List counts = (List) map.get(logSource);
            if (counts == null) {
                counts = new ArrayList();
                map.put(logSource, counts);
            }
            counts.add(cursor.getLong(2));
        }
        List groups = (List) builder.target;
        for (Object entry : map.entrySet()) {
            Map.Entry group = (Map.Entry) entry;
            groups.add(new AbstractMap.SimpleImmutableEntry(group.getKey(), group.getValue()));
        }
        // The storage figures are not read here, so the holder stays null.
        return new TrackGroupInfo(new TimeInterval(0L, store.clock.getTime()), groups, null, (String) builder.state);
    }
}
