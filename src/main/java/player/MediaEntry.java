package player;

import android.net.Uri;

import com.google.android.exoplayer2.MediaItem;

/**
 * ExoPlayer's MediaItem under the trimmer's name; config is its local configuration.
 */
public final class MediaEntry {
    public final MediaItem item;
    public final MediaConfig config;

    private MediaEntry(MediaItem item) {
        this.item = item;
        this.config = new MediaConfig(item.localConfiguration.uri);
    }

    public static MediaEntry fromUri(Uri uri) {
        return new MediaEntry(MediaItem.fromUri(uri));
    }
}
