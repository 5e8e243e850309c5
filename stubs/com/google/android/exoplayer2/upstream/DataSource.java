// Stands in for ExoPlayer 2's com.google.android.exoplayer2.upstream.DataSource (ExoPlayer 2 is not served
// here): the MediaPlayer stand-in reads the media itself, so a factory only carries its settings.
package com.google.android.exoplayer2.upstream;

public interface DataSource {

    interface Factory {
    }
}
