/*
 * IOException whose message is the url followed by ", status code: " and the number, for example
 * ending in ", status code: 404".
 */
package image.decode;

import java.io.IOException;

public final class ImageReadException extends IOException {
    private static final long serialVersionUID = 1;

    public ImageReadException(int statusCode, String url, IOException cause) {
        super(url + ", status code: " + statusCode, cause);
    }
}
