package store;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import encoding.Encoding;
import time.Clock;

/**
 * The transport's SQLite event store: the work runs in transactions on the schema's database.
 */
public final class EventStore implements DriverSession, MetricsStore {
    public static final Encoding defaultEncoding = new Encoding("proto");

    public final Clock clock;
    public final Config config;
    private final SQLiteOpenHelper schema;

    public EventStore(Clock clock, Config config, SQLiteOpenHelper schema) {
        this.clock = clock;
        this.config = config;
        this.schema = schema;
    }

    public SQLiteDatabase getDatabase() {
        return schema.getWritableDatabase();
    }

    /** Runs the work in one transaction, committed only when the work returns. */
    public Object runInTransaction(FrameTexture work) {
        SQLiteDatabase db = getDatabase();
        db.beginTransaction();
        try {
            Object result = work.apply(db);
            db.setTransactionSuccessful();
            return result;
        } finally {
            db.endTransaction();
        }
    }

    /** Applies the reader to the cursor, which is closed even when the reader throws. */
    public static Object readCursor(Cursor cursor, FrameTexture reader) {
        try {
            return reader.apply(cursor);
        } finally {
            cursor.close();
        }
    }

    @Override
    public void close() {
        schema.close();
    }

    /** The store's limits: events older than maxAgeMs are cleaned up. */
    public static final class Config {
        public final long maxAgeMs;

        public Config(long maxAgeMs) {
            this.maxAgeMs = maxAgeMs;
        }
    }
}
