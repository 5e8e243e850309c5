package player;

import java.util.List;

/**
 * The format of a media track: its id, MIME type, language, selection flags, caption channel,
 * initialisation data and sample time offset.
 */
public final class Format {
    public final String id;
    public final String sampleMimeType;
    public final String language;
    public final int selectionFlags;
    public final int accessibilityChannel;
    public final List<byte[]> initializationData;
    public final long offsetUs;

    public Format(FormatBuilder builder) {
        this.id = builder.id;
        this.sampleMimeType = builder.sampleMimeType;
        this.language = builder.language;
        this.selectionFlags = builder.selectionFlags;
        this.accessibilityChannel = builder.accessibilityChannel;
        this.initializationData = builder.initializationData;
        this.offsetUs = builder.offsetUs;
    }
}
