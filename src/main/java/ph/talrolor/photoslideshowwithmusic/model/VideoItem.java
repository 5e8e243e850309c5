/*
 * Holds a video's path, duration and media id. It derives a MediaStore video content URI from the
 * id.
 */
package ph.talrolor.photoslideshowwithmusic.model;

import android.content.ContentUris;
import android.net.Uri;
import android.provider.MediaStore;

public class VideoItem {

    public String vPath;
    public long vD;
    public long vid;

    /**
     * The duration argument is stored in vD.
     */
    public VideoItem(long vid, String vPath, long duration) {
        this.vid = vid;
        this.vPath = vPath;
        this.vD = duration;
    }

    /**
     * For example, vid 7 gives the external video media URI with "/7" appended.
     */
    public Uri getUri() {
        return ContentUris.withAppendedId(
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                vid);
    }
}
