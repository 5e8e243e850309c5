// Stands in for ExoPlayer 2's com.google.android.exoplayer2.MediaItem (ExoPlayer 2 is not served here).
package com.google.android.exoplayer2;

import android.net.Uri;

public final class MediaItem {
    public final LocalConfiguration localConfiguration;

    private MediaItem(LocalConfiguration localConfiguration) {
        this.localConfiguration = localConfiguration;
    }

    public static MediaItem fromUri(Uri uri) {
        return new MediaItem(new LocalConfiguration(uri));
    }

    /**
     * Only the URI here; ExoPlayer's version also holds MIME type and more.
     */
    public static final class LocalConfiguration {
        public final Uri uri;

        private LocalConfiguration(Uri uri) {
            this.uri = uri;
        }
    }
}
