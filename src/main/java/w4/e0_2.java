/*
 * Keeps one ProgressiveMediaSource.Factory, built from the given data source factory, and reuses
 * it for every call to turn a media item into a progressive media source.
 */
package w4;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DataSource;

/**
 * ProgressiveMediaSource.Factory under its R8 name: a(item) is createMediaSource.
 */
public final class e0_2 {
    private final ProgressiveMediaSource.Factory factory;

    public e0_2(DataSource.Factory dataSourceFactory) {
        this.factory = new ProgressiveMediaSource.Factory(dataSourceFactory);
    }

    public ProgressiveMediaSource a(MediaItem mediaItem) {
        return factory.createMediaSource(mediaItem);
    }
}
