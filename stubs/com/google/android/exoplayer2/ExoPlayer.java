// Stands in for ExoPlayer 2's com.google.android.exoplayer2.ExoPlayer (ExoPlayer 2 is not served here).
package com.google.android.exoplayer2;

import android.content.Context;

import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.source.MediaSource;

import java.util.List;

public interface ExoPlayer extends Player {

    void setMediaSources(List<MediaSource> mediaSources, boolean resetPosition);

    void setMediaSource(MediaSource mediaSource);

    void setAudioAttributes(AudioAttributes audioAttributes, boolean handleAudioFocus);

    class Builder {
        final Context context;

        public Builder(Context context) {
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }

        public Builder setMediaSourceFactory(MediaSource.Factory mediaSourceFactory) {
            // The player opens each media item's URI itself.
            return this;
        }
    }
}
