package reader;

import java.io.IOException;

/**
 * Thrown when a header ends before the bytes asked for.
 */
public final class EndOfFileException extends IOException {
    private static final long serialVersionUID = 1;

    public EndOfFileException() {
        super("Unexpectedly reached end of a file");
    }
}
