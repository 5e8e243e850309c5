// Stands in for ExoPlayer 2's com.google.android.exoplayer2.source.MediaSource (ExoPlayer 2 is not served here).
package com.google.android.exoplayer2.source;

import com.google.android.exoplayer2.MediaItem;

public interface MediaSource {

    MediaItem getMediaItem();

    interface Factory {
        MediaSource createMediaSource(MediaItem mediaItem);
    }
}
