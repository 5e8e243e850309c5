package extractor;

/**
 * What one timestamp search found: type 0 the target's byte position, -1 the window starts past
 * the target (timestamp seen), -2 the window ends before it (last timestamp and where to go on),
 * -3 no timestamp at all.
 */
public final class SearchResult {
    public static final SearchResult NOT_FOUND = new SearchResult(-3, -9223372036854775807L, -1L);

    public final int type;
    public final long timestamp;
    public final long position;

    public SearchResult(int type, long timestamp, long position) {
        this.type = type;
        this.timestamp = timestamp;
        this.position = position;
    }

    public static SearchResult found(long position) {
        return new SearchResult(0, -9223372036854775807L, position);
    }
}
