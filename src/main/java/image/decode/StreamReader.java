/*
 * Reader over an InputStream that returns unsigned bytes and big-endian shorts, retrying reads and
 * skips until done or the stream ends.
 */
package image.decode;

import java.io.IOException;
import java.io.InputStream;

import reader.EndOfFileException;
import reader.Reader;

public final class StreamReader implements Reader {

    public final InputStream stream;

    public StreamReader(InputStream is) {
        this.stream = is;
    }

    @Override
    public final int read(int length, byte[] buffer) throws IOException {
        int total = 0;
        int read = 0;
        // Loops because one read may return fewer bytes; asking for 10 from a stream holding 4
        // returns 4.
        while (total < length && (read = stream.read(buffer, total, length - total)) != -1) {
            total += read;
        }

        // Throws only when nothing was read and the stream ended; a length of 0 returns 0.
        if (total == 0 && read == -1) {
            throw new EndOfFileException();
        }

        return total;
    }

    @Override
    public final short readByte() throws IOException {
        int readByte = stream.read();
        if (readByte == -1) {
            throw new EndOfFileException();
        }

        return (short) readByte;
    }

    @Override
    public final int readUnsignedShort() throws IOException {
        return (readByte() << 8) | readByte();
    }

    @Override
    public final long skip(long l) throws IOException {
        if (l < 0L) {
            return 0L;
        }

        long remainToSkip = l;
        while (remainToSkip > 0L) {
            long skipped = stream.skip(remainToSkip);
            if (skipped > 0L) {
                remainToSkip -= skipped;
                continue;
            }
            // When skip makes no progress, one byte is read to tell a stall from end of stream;
            // the result counts only bytes actually passed.
            if (stream.read() == -1) {
                break;
            }

            --remainToSkip;
        }
        return l - remainToSkip;
    }

}
