package y3;

import android.net.Uri;

import com.google.android.exoplayer2.MediaItem;

/**
 * MediaItem's factory under its R8 name: a(uri) is MediaItem.fromUri.
 */
public final class g1_2 {
    private g1_2() {
    }

    public static MediaItem a(Uri uri) {
        return MediaItem.fromUri(uri);
    }
}
