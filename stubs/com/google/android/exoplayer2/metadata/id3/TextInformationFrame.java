// Stands in for ExoPlayer 2's com.google.android.exoplayer2.metadata.id3.TextInformationFrame (ExoPlayer 2 is not served here).
package com.google.android.exoplayer2.metadata.id3;

import com.google.android.exoplayer2.metadata.Metadata;

import java.util.List;

public final class TextInformationFrame implements Metadata.Entry {
    public final String id;
    public final String description;
    public final List<String> values;

    public TextInformationFrame(String id, String description, List<String> values) {
        this.id = id;
        this.description = description;
        this.values = values;
    }
}
