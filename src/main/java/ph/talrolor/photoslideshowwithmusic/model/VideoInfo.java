/*
 * Describes one video by name, path, media id, duration and two flags. It builds a MediaStore
 * video content URI from that id.
 */
package ph.talrolor.photoslideshowwithmusic.model;

import android.content.ContentUris;
import android.net.Uri;

public class VideoInfo {

    public String Vname;
    public String VPath;
    public long vid;
    /**
     * A primitive long from the constructor is boxed into this Long, so it is set on every
     * instance the constructor creates.
     */
    public Long duration;
    public boolean isUri;
    public boolean isSelected;

    public VideoInfo(long vid, String name, String path, long duration, boolean isSelected, boolean isUri) {
        this.vid = vid;
        Vname = name;
        VPath = path;
        this.duration = duration;
        this.isSelected = isSelected;
        this.isUri = isUri;
    }

    /**
     * Builds the URI from vid only; VPath is not used here.
     */
    public Uri getUri() {
        return ContentUris.withAppendedId(
                android.provider.MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                vid);
    }

}
