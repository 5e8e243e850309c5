package app.request;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.Arrays;

import app.inject.Provider2;

/**
 * Factories of the transport's injection graph, each over three providers. Kind 0: the backends'
 * creation context (application context, wall clock, uptime clock), given as those three values.
 * Kind 1: the event database's schema (context, database name, schema version).
 */
public final class RequestFactory implements Provider2 {
    private final Object first;
    private final Object second;
    private final Object third;
    private final int kind;

    public RequestFactory(Object first, Object second, Object third, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    @Override
    public Object get() {
        Object context = ((Provider2) first).get();
        Object b = ((Provider2) second).get();
        Object c = ((Provider2) third).get();
        if (kind == 0) {
            return Arrays.asList(context, b, c);
        }
        return new SchemaManager((Context) context, (String) b, (Integer) c);
    }

    /** The tables the event store's work reads and writes. */
    private static final class SchemaManager extends SQLiteOpenHelper {
        SchemaManager(Context context, String name, int version) {
            super(context, name, null, version);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE transport_contexts (_id INTEGER PRIMARY KEY, backend_name TEXT NOT NULL,"
                    + " priority INTEGER NOT NULL)");
            db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY, context_id INTEGER NOT NULL,"
                    + " timestamp_ms INTEGER NOT NULL)");
            db.execSQL("CREATE TABLE event_metadata (_id INTEGER PRIMARY KEY, event_id INTEGER NOT NULL,"
                    + " name TEXT NOT NULL, value TEXT NOT NULL)");
            db.execSQL("CREATE TABLE log_event_dropped (log_source TEXT NOT NULL, reason INTEGER NOT NULL,"
                    + " events_dropped_count INTEGER NOT NULL)");
            db.execSQL("CREATE TABLE global_log_event_state (last_metrics_upload_ms INTEGER NOT NULL)");
            ContentValues state = new ContentValues();
            state.put("last_metrics_upload_ms", System.currentTimeMillis());
            db.insert("global_log_event_state", null, state);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // One schema version so far: nothing to migrate.
        }
    }
}
