/*
 * Describes one video by file name, path, size, duration and media id. It builds a MediaStore
 * video content URI from that id.
 */
package ph.talrolor.photoslideshowwithmusic.model;

import android.content.ContentUris;
import android.net.Uri;
import android.provider.MediaStore;

public class StatusListModel {

    public String fileName;
    public String filePath;

    public int width;
    public int height;

    /**
     * sD holds the duration passed to the constructor, and sid is the media id used by getUri.
     */
    public long sD;
    public long sid;

    /**
     * Takes height before width, the reverse of the field order, so swapping them at a call site
     * would silently swap the dimensions.
     */
    public StatusListModel(long sid, long duration, String fileName, String filePath, int height, int width) {
        this.sid = sid;
        this.sD = duration;
        this.fileName = fileName;
        this.filePath = filePath;
        this.height = height;
        this.width = width;
    }

    /**
     * Uses only sid; filePath plays no part in the URI.
     */
    public Uri getUri() {
        return ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, sid);
    }
}
