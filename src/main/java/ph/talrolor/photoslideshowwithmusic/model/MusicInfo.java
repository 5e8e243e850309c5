/*
 * Describes one audio item by name, path, media id, duration and three flags. It builds a
 * MediaStore content URI from the id.
 */
package ph.talrolor.photoslideshowwithmusic.model;

import android.content.ContentUris;
import android.net.Uri;

public class MusicInfo {

    public String Mname;
    public String Path;
    public long id;
    /**
     * The constructor takes a primitive long, which is boxed into this Long, so it is never null
     * after construction.
     */
    public Long duration;
    public boolean isOnline;
    public boolean isUri;
    public boolean isSelected;

    public MusicInfo(long id, String name, String path, long duration, boolean isOnline, boolean isSelected, boolean isUri) {
        this.id = id;
        Mname = name;
        Path = path;
        this.duration = duration;
        this.isOnline = isOnline;
        this.isSelected = isSelected;
        this.isUri = isUri;
    }

    /**
     * Builds the URI from id alone and ignores Path; for example, id 42 gives the external audio
     * media URI with "/42" appended.
     */
    public Uri getUri() {
        return ContentUris.withAppendedId(
                android.provider.MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                id);
    }

}
