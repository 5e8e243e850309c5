package source;

import media.MediaException;

/**
 * No extractor recognized the stream.
 */
public final class UnrecognizedInputException extends MediaException {
    public UnrecognizedInputException(String message) {
        super(message);
    }
}
