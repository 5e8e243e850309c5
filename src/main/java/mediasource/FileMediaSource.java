/*
 * Wraps one MediaEntry; getMediaItem reads the entry's item on every call, so a change to that
 * field shows through.
 */
package mediasource;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.source.MediaSource;

import player.MediaEntry;

/**
 * ExoPlayer's ProgressiveMediaSource under the trimmer's name.
 */
public final class FileMediaSource implements MediaSource {
    public final MediaEntry mediaEntry;

    public FileMediaSource(MediaEntry mediaEntry) {
        this.mediaEntry = mediaEntry;
    }

    @Override
    public MediaItem getMediaItem() {
        return mediaEntry.item;
    }
}
