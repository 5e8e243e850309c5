package media;

import java.io.IOException;

/**
 * A media stream that cannot be parsed.
 */
public class MediaException extends IOException {
    public MediaException(String message) {
        super(message);
    }
}
