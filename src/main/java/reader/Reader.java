package reader;

import java.io.IOException;

/**
 * Reads the big-endian bytes of an image header.
 */
public interface Reader {
    /** Reads up to length bytes into buffer and returns how many were read. */
    int read(int length, byte[] buffer) throws IOException;

    /** The next byte as 0..255. */
    short readByte() throws IOException;

    int readUnsignedShort() throws IOException;

    /** Skips up to count bytes and returns how many were skipped. */
    long skip(long count) throws IOException;
}
