package ts;

/**
 * The reader of one PID that carries table sections, handing each to its listener.
 */
public final class SectionReader {
    public final SectionListener listener;

    public SectionReader(SectionListener listener) {
        this.listener = listener;
    }
}
