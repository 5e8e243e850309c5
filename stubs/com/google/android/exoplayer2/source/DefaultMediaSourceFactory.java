// Stands in for ExoPlayer 2's com.google.android.exoplayer2.source.DefaultMediaSourceFactory (ExoPlayer 2
// is not served here).
package com.google.android.exoplayer2.source;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.upstream.DataSource;

public final class DefaultMediaSourceFactory implements MediaSource.Factory {
    private final ProgressiveMediaSource.Factory progressiveFactory;

    public DefaultMediaSourceFactory(DataSource.Factory dataSourceFactory) {
        this.progressiveFactory = new ProgressiveMediaSource.Factory(dataSourceFactory);
    }

    @Override
    public MediaSource createMediaSource(MediaItem mediaItem) {
        // Always progressive here, whereas ExoPlayer picks DASH, HLS and others by type.
        return progressiveFactory.createMediaSource(mediaItem);
    }
}
