/*
 * Callback that reads an int from a source using a given ImageHeaderParser.
 */
package image.decode;

import java.io.IOException;

public interface TypeReader {
    int readType(ImageHeaderParser parser) throws IOException;
}
