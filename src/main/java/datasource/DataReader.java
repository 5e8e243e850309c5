package datasource;

import java.io.EOFException;
import java.io.InterruptedIOException;

/**
 * Reads bytes from a media source into a buffer.
 */
public interface DataReader {
    /** Returns the number of bytes read, or -1 at the end of the input. */
    int read(byte[] target, int offset, int length) throws EOFException, InterruptedIOException;
}
