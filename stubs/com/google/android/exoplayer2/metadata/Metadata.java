// Stands in for ExoPlayer 2's com.google.android.exoplayer2.metadata.Metadata (ExoPlayer 2 is not served
// here): a plain list of entries.
package com.google.android.exoplayer2.metadata;

public final class Metadata {
    public final Entry[] entries;

    public Metadata(Entry... entries) {
        this.entries = entries;
    }

    /** One metadata item. */
    public interface Entry {
    }
}
