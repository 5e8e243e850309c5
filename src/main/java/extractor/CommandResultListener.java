package extractor;

/**
 * The seek points around a requested time: first at or before it, second after it (the same point
 * when the time falls on an entry).
 */
public final class CommandResultListener {
    public final SeekPoint first;
    public final SeekPoint second;

    public CommandResultListener(SeekPoint first, SeekPoint second) {
        this.first = first;
        this.second = second;
    }
}
