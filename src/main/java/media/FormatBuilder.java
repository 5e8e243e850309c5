package media;

/**
 * Builds a Format, empty or as a copy of another one.
 */
public final class FormatBuilder {
    public String id;
    // Long.MAX_VALUE: sample times are taken as they come (ExoPlayer's OFFSET_SAMPLE_RELATIVE).
    public long offsetUs = Long.MAX_VALUE;

    public FormatBuilder() {
    }

    public FormatBuilder(Format format) {
        this.id = format.id;
        this.offsetUs = format.offsetUs;
    }

    public Format build() {
        return new Format(this);
    }
}
