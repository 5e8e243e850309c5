/*
 * Holds a track format's values in mutable fields so a caller can set or change some of them and
 * then call build; the copy constructor starts from an existing Format, and build passes the
 * builder to Format's constructor.
 */
package player;

import java.util.List;

/**
 * Builds a Format, empty or from another format's values.
 */
public final class FormatBuilder {
    public String id;
    public String sampleMimeType;
    public String language;
    public int selectionFlags;
    /**
     * An empty builder keeps -1 here and Long.MAX_VALUE in offsetUs unless they are set before
     * build.
     */
    public int accessibilityChannel = -1;
    public List<byte[]> initializationData;
    public long offsetUs = Long.MAX_VALUE;

    public FormatBuilder() {
    }

    public FormatBuilder(Format format) {
        this.id = format.id;
        this.sampleMimeType = format.sampleMimeType;
        this.language = format.language;
        this.selectionFlags = format.selectionFlags;
        this.accessibilityChannel = format.accessibilityChannel;
        // The new builder shares the source format's list object rather than a copy of it.
        this.initializationData = format.initializationData;
        this.offsetUs = format.offsetUs;
    }

    public Format build() {
        return new Format(this);
    }
}
