/*
 * Loads each transport context that has at least one stored event. It joins contexts with events
 * on the context id, and DISTINCT collapses the repeats. The rows are then read through
 * EventStore.readCursor into EventContext objects.
 */
package lambdas;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import model.EventContext;
import store.EventStore;
import store.FrameTexture;

/**
 * Store work of the transport. Kind 29 loads the contexts that have stored events.
 */
public final class SelectorFunction implements FrameTexture {
    public SelectorFunction(int kind) {
    }

    @Override
    public Object apply(Object input) {
        // The input must be an SQLiteDatabase; two events under one context still yield one row.
        Cursor cursor = ((SQLiteDatabase) input).rawQuery(
                "SELECT DISTINCT t.backend_name, t.priority FROM transport_contexts AS t, events AS e"
                        + " WHERE e.context_id = t._id", new String[0]);
        return EventStore.readCursor(cursor, rows -> {
            List<EventContext> contexts = new ArrayList<>();
            while (((Cursor) rows).moveToNext()) {
                // Column 0 is backend_name and column 1 is priority, in the order the SELECT lists
                // them.
                contexts.add(new EventContext(((Cursor) rows).getString(0), ((Cursor) rows).getInt(1)));
            }
            return contexts;
        });
    }
}
