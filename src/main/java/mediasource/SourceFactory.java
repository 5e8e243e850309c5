/*
 * Holds a DataSource.Factory and wraps entries in FileMediaSource. create never passes the stored
 * factory on, so each source holds only its entry.
 */
package mediasource;

import com.google.android.exoplayer2.upstream.DataSource;

import player.MediaEntry;

/**
 * ExoPlayer's ProgressiveMediaSource.Factory under the trimmer's name: create is createMediaSource.
 */
public final class SourceFactory {
    public final DataSource.Factory dataSourceFactory;

    public SourceFactory(DataSource.Factory dataSourceFactory) {
        this.dataSourceFactory = dataSourceFactory;
    }

    public FileMediaSource create(MediaEntry mediaEntry) {
        return new FileMediaSource(mediaEntry);
    }
}
