package player;

import android.net.Uri;

/**
 * ExoPlayer's MediaItem.LocalConfiguration under the trimmer's name: where the media is read from.
 */
public final class MediaConfig {
    public final Uri uri;

    public MediaConfig(Uri uri) {
        this.uri = uri;
    }
}
