/*
 * Backs MediaStore's authority with one in-memory SQLite table, files, where each row's media_type
 * is the collection segment of the uri it was inserted through (images, video, audio). query,
 * update, delete, getType and openFile all filter through where(), which narrows by that type and
 * by a trailing row id. insert builds the file path from relative_path and the display name when
 * the caller gives no _data. Tests add rows with addImage, addVideo and addAudio and read them
 * back with rows(); install must run before the app first uses the authority.
 */
package testing;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;

/**
 * The device's gallery for tests: a provider for the "media" authority over an in-memory table, so that
 * the app's MediaStore queries, inserts, updates, deletes and file opens work on files the test makes.
 */
public class FakeMediaStore extends ContentProvider {
    /**
     * These column definitions are joined into CREATE TABLE; every row has all of them, so image
     * rows carry the audio-only columns as nulls, and is_pending defaults to 0 so rows added by
     * tests count as published.
     */
    private static final String[] COLUMNS = {"media_type TEXT", "_data TEXT", "_display_name TEXT", "title TEXT",
            "bucket_display_name TEXT", "bucket_id TEXT", "relative_path TEXT", "date_added INTEGER",
            "date_modified INTEGER", "datetaken INTEGER", "duration INTEGER", "mime_type TEXT", "_size INTEGER",
            "width INTEGER", "height INTEGER", "orientation INTEGER", "is_pending INTEGER DEFAULT 0",
            "album TEXT", "artist TEXT", "album_id INTEGER", "is_music INTEGER DEFAULT 1", "volume_name TEXT"};
    private SQLiteDatabase db;

    public static FakeMediaStore install() {
        return Robolectric.buildContentProvider(FakeMediaStore.class).create(MediaStore.AUTHORITY).get();
    }

    @Override
    public boolean onCreate() {
        // create(null) opens an in-memory database, so each install starts with an empty table.
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY AUTOINCREMENT, " + String.join(", ", COLUMNS) + ")");
        return true;
    }

    public Uri addImage(File jpg, String bucket, long dateAddedSec) {
        return add(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, jpg, bucket, dateAddedSec, 0, "image/jpeg");
    }

    public Uri addVideo(File mp4, String bucket, long dateAddedSec, long durationMs) {
        return add(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, mp4, bucket, dateAddedSec, durationMs, "video/mp4");
    }

    public Uri addAudio(File mp3, String title, long dateAddedSec, long durationMs) {
        // Audio rows go into the "Music" bucket and take their title from the argument, replacing
        // the one built from the file name.
        ContentValues v = values(mp3, "Music", dateAddedSec, durationMs, "audio/mpeg");
        v.put("title", title);
        return insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, v);
    }

    /** The rows of a collection (images, video or audio), oldest first. */
    public List<ContentValues> rows(Uri collection) {
        List<ContentValues> rows = new ArrayList<>();
        // _id autoincrements, so sorting by it gives insertion order.
        try (Cursor c = query(collection, null, null, null, "_id")) {
            while (c.moveToNext()) {
                ContentValues v = new ContentValues();
                DatabaseUtils.cursorRowToContentValues(c, v);
                rows.add(v);
            }
        }
        return rows;
    }

    private Uri add(Uri collection, File file, String bucket, long date, long duration, String mime) {
        return insert(collection, values(file, bucket, date, duration, mime));
    }

    private static ContentValues values(File file, String bucket, long date, long duration, String mime) {
        ContentValues v = new ContentValues();
        v.put("_data", file.getAbsolutePath());
        v.put("_display_name", file.getName());
        // Strips only the last extension: "song.mp3" becomes "song", and a name with no dot stays
        // whole.
        v.put("title", file.getName().replaceFirst("\\.[^.]*$", ""));
        v.put("bucket_display_name", bucket);
        // The bucket name's String hash, as text, so rows in the same bucket share one id.
        v.put("bucket_id", String.valueOf(bucket.hashCode()));
        v.put("date_added", date);
        v.put("date_modified", date);
        // datetaken is in milliseconds, while date_added and date_modified stay in seconds.
        v.put("datetaken", date * 1000);
        v.put("duration", duration);
        v.put("mime_type", mime);
        v.put("_size", file.length());
        return v;
    }

    /** content://media/<volume>/<images|video|audio|file>/media[/<id>]: the type and the row's where clause. */
    private static String where(Uri uri, String selection) {
        List<String> seg = uri.getPathSegments();
        // A uri holding only the volume counts as "file", which matches every row through "1".
        String type = seg.size() > 1 ? seg.get(1) : "file";
        String w = type.equals("file") ? "1" : "media_type = " + DatabaseUtils.sqlEscapeString(type);
        if (seg.size() > 3) w += " AND _id = " + Long.parseLong(seg.get(3));
        // The caller's selection is wrapped in parentheses so an OR inside it cannot escape the
        // type filter.
        return selection == null || selection.isEmpty() ? w : w + " AND (" + selection + ")";
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        return db.query("files", projection, where(uri, selection), args, null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        ContentValues v = new ContentValues(values);
        // The second path segment becomes media_type, which is how where() later tells the
        // collections apart.
        v.put("media_type", uri.getPathSegments().get(1));
        if (!v.containsKey("_data")) {
            String dir = v.containsKey("relative_path") ? v.getAsString("relative_path") : "Download";
            // Without _data, the file goes under the app's external files dir at
            // gallery/<relative_path or Download>/<display name>, and the bucket is the last
            // folder, so "DCIM/App" gives bucket "App".
            File file = new File(getContext().getExternalFilesDir(null), "gallery/" + dir + "/" + v.getAsString("_display_name"));
            v.put("_data", file.getAbsolutePath());
            v.put("bucket_display_name", new File(dir).getName());
        }
        // In seconds, like the values() helper.
        if (!v.containsKey("date_added")) v.put("date_added", System.currentTimeMillis() / 1000);
        long id = db.insert("files", null, v);
        // Any trailing id is dropped before the new one is appended, so an insert through
        // .../media/5 still returns .../media/<new id>.
        return ContentUris.withAppendedId(Uri.parse(uri.toString().replaceFirst("/\\d+$", "")), id);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return db.update("files", values, where(uri, selection), args);
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        // The files are deleted first, through the same filter, because once the rows are gone
        // their paths cannot be read.
        try (Cursor c = query(uri, new String[]{"_data"}, selection, args, null)) {
            while (c.moveToNext()) new File(c.getString(0)).delete();
        }
        return db.delete("files", where(uri, selection), args);
    }

    @Override
    public String getType(Uri uri) {
        try (Cursor c = query(uri, new String[]{"mime_type"}, null, null, null)) {
            // Gives null when no row matches.
            return c.moveToFirst() ? c.getString(0) : null;
        }
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        try (Cursor c = query(uri, new String[]{"_data"}, null, null, null)) {
            if (!c.moveToFirst()) throw new FileNotFoundException(uri.toString());
            File file = new File(c.getString(0));
            // The folders are created because insert only computes a path; a write open then
            // creates the file itself.
            file.getParentFile().mkdirs();
            return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
        }
    }
}
