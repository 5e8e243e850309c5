package media;

/**
 * A track's format as the extractor copies hand it to a TrackOutput: its id and the offset (us)
 * added to its sample times. Built from a FormatBuilder.
 */
public final class Format {
    public final String id;
    public final long offsetUs;

    public Format(FormatBuilder builder) {
        this.id = builder.id;
        this.offsetUs = builder.offsetUs;
    }
}
