package store;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

/**
 * Store work of the upload side. Kind 0 resets the client metrics: the dropped-event counts are
 * cleared and the upload time becomes now.
 */
public final class AudioTranscodeConfig implements FrameTexture {
    private final EventStore store;

    public AudioTranscodeConfig(EventStore store, int kind) {
        this.store = store;
    }

    @Override
    public Object apply(Object input) {
        SQLiteDatabase db = (SQLiteDatabase) input;
        db.delete("log_event_dropped", null, null);
        ContentValues values = new ContentValues();
        values.put("last_metrics_upload_ms", store.clock.getTime());
        db.update("global_log_event_state", values, null, null);
        return null;
    }
}
