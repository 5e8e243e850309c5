/*
 * Opens the "musics_data" SQLite database at version 1 with one table, musicdownloaded, holding an
 * auto-increment id and a non-null name. An upgrade drops and recreates the table, so any rows
 * stored under the old version are lost.
 */
package app.slideshow.data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.fragment.app.FragmentActivity;

public final class MusicDbHelper extends SQLiteOpenHelper {
    public final Context context;

    /**
     * The activity is kept as the Context for the database and stored in the context field.
     */
    public MusicDbHelper(FragmentActivity fragmentActivity) {
        super(fragmentActivity, "musics_data", null, 1);
        this.context = fragmentActivity;
    }

    @Override
    public final void onCreate(SQLiteDatabase sQLiteDatabase) {
        sQLiteDatabase.execSQL("create table musicdownloaded (id INTEGER PRIMARY KEY AUTOINCREMENT,mname TEXT NOT NULL )");
    }

    @Override
    public final void onUpgrade(SQLiteDatabase sQLiteDatabase, int i, int i2) {
        // The drop must run before the create, or the create fails because the table already
        // exists.
        sQLiteDatabase.execSQL("DROP TABLE IF EXISTS musicdownloaded");
        sQLiteDatabase.execSQL("create table musicdownloaded (id INTEGER PRIMARY KEY AUTOINCREMENT,mname TEXT NOT NULL )");
    }
}
