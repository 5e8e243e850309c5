/*
 * Reads a stream for an extractor from a DataSource and lets it look ahead without consuming
 * bytes. Read calls take bytes from the peek buffer first and go to the source only when it is
 * empty. Peek calls append source bytes to that buffer past peekPosition, and resetPeekPosition
 * rewinds the look-ahead to the read position. position counts only consumed bytes, so
 * getPeekPosition is position plus peekPosition. Each source read checks for thread interruption
 * first.
 */
package extractor;

import java.io.EOFException;
import java.io.InterruptedIOException;
import java.util.Arrays;

import datasource.DataSource;

/**
 * ExtractorInput over a DataSource. Peeked bytes are kept in a buffer that starts at the read
 * position; peekPosition is the peek offset in that buffer, so setting it to 0 rewinds the peek.
 */
public final class DefaultExtractorInput implements ExtractorInput {
    private static final int PEEK_MIN_FREE_SPACE = 64 * 1024;
    private static final int SCRATCH_SIZE = 4096;

    private final DataSource dataSource;
    private final long streamLength;
    public long position;
    public int peekPosition;
    private byte[] peekBuffer = new byte[PEEK_MIN_FREE_SPACE];
    /**
     * Count of valid bytes in peekBuffer from index 0; peekPosition stays within it.
     */
    private int peekBufferLength;

    public DefaultExtractorInput(DataSource dataSource, long position, long length) {
        this.dataSource = dataSource;
        this.position = position;
        this.streamLength = length;
    }

    @Override
    public int read(byte[] target, int offset, int length) throws EOFException, InterruptedIOException {
        // When bytes are buffered, only they are returned, even if fewer than length; the source
        // is read only when the buffer is empty, and it gives -1 at the end of input.
        int bytesRead = readFromPeekBuffer(target, offset, length);
        if (bytesRead == 0) {
            bytesRead = readFromSource(target, offset, length, 0, true);
        }
        // A -1 result leaves position unchanged.
        commitBytesRead(bytesRead);
        return bytesRead;
    }

    @Override
    public boolean readFully(byte[] target, int offset, int length, boolean allowEndOfInput) throws EOFException, InterruptedIOException {
        int bytesRead = readFromPeekBuffer(target, offset, length);
        // A partial fill from the buffer is topped up from the source. Once some bytes are in,
        // hitting the end throws EOFException even if the end is allowed, so false means no byte
        // was read.
        while (bytesRead < length && bytesRead != -1) {
            bytesRead = readFromSource(target, offset, length, bytesRead, allowEndOfInput);
        }
        commitBytesRead(bytesRead);
        return bytesRead != -1;
    }

    @Override
    public void readFully(byte[] target, int offset, int length) throws EOFException, InterruptedIOException {
        readFully(target, offset, length, false);
    }

    @Override
    public void skipFully(int length) throws EOFException, InterruptedIOException {
        // Discards through a scratch array of at most 4096 bytes: skipping 10000 reads 4096, 4096,
        // then 1808. Reaching the end of input throws.
        byte[] scratch = new byte[Math.min(length, SCRATCH_SIZE)];
        while (length > 0) {
            int count = Math.min(length, scratch.length);
            readFully(scratch, 0, count, false);
            length -= count;
        }
    }

    @Override
    public int peek(byte[] target, int offset, int length) throws EOFException, InterruptedIOException {
        ensureSpaceForPeek(length);
        int buffered = peekBufferLength - peekPosition;
        int bytesPeeked;
        // With nothing buffered past peekPosition, one source read lands at peekPosition, which
        // equals peekBufferLength here, so the length grows by the count; otherwise only
        // already-buffered bytes are returned.
        if (buffered == 0) {
            bytesPeeked = readFromSource(peekBuffer, peekPosition, length, 0, true);
            if (bytesPeeked == -1) {
                return -1;
            }
            peekBufferLength += bytesPeeked;
        } else {
            bytesPeeked = Math.min(length, buffered);
        }
        System.arraycopy(peekBuffer, peekPosition, target, offset, bytesPeeked);
        peekPosition += bytesPeeked;
        return bytesPeeked;
    }

    @Override
    public boolean peekFully(byte[] target, int offset, int length, boolean allowEndOfInput) throws EOFException, InterruptedIOException {
        // On false the peek position is unchanged; on true the requested bytes are the last length
        // bytes before the new peekPosition.
        if (!advancePeekPosition(length, allowEndOfInput)) {
            return false;
        }
        System.arraycopy(peekBuffer, peekPosition - length, target, offset, length);
        return true;
    }

    @Override
    public void peekFully(byte[] target, int offset, int length) throws EOFException, InterruptedIOException {
        peekFully(target, offset, length, false);
    }

    @Override
    public boolean advancePeekPosition(int length, boolean allowEndOfInput) throws EOFException, InterruptedIOException {
        ensureSpaceForPeek(length);
        // Counts the bytes already buffered past peekPosition and fills the rest from the source;
        // a partial fill that hits the end throws instead of returning false.
        int bytesPeeked = peekBufferLength - peekPosition;
        while (bytesPeeked < length) {
            bytesPeeked = readFromSource(peekBuffer, peekPosition, length, bytesPeeked, allowEndOfInput);
            if (bytesPeeked == -1) {
                return false;
            }
            peekBufferLength = peekPosition + bytesPeeked;
        }
        peekPosition += length;
        return true;
    }

    @Override
    public void advancePeekPosition(int length) throws EOFException, InterruptedIOException {
        advancePeekPosition(length, false);
    }

    /** The bytes already buffered ahead of the read position. */
    @Override
    public int available() {
        return peekBufferLength;
    }

    @Override
    public void resetPeekPosition() {
        peekPosition = 0;
    }

    @Override
    public long getPeekPosition() {
        return position + peekPosition;
    }

    @Override
    public long getPosition() {
        return position;
    }

    @Override
    public long getLength() {
        return streamLength;
    }

    /**
     * Grows the buffer to the larger of double its size and the need plus 64 KiB: with a
     * 65536-byte buffer, peekPosition 60000 and length 10000, it becomes max(131072, 135536) =
     * 135536 bytes.
     */
    private void ensureSpaceForPeek(int length) {
        int required = peekPosition + length;
        if (required > peekBuffer.length) {
            peekBuffer = Arrays.copyOf(peekBuffer, Math.max(peekBuffer.length * 2, required + PEEK_MIN_FREE_SPACE));
        }
    }

    // Copies from the start of the peek buffer and drops what was copied from it.
    private int readFromPeekBuffer(byte[] target, int offset, int length) {
        int count = Math.min(peekBufferLength, length);
        if (count == 0) {
            return 0;
        }
        System.arraycopy(peekBuffer, 0, target, offset, count);
        peekBufferLength -= count;
        // The peek offset is relative to the buffer start, so it moves down with the consumed
        // bytes. With 10 buffered, peekPosition 6 and 4 read, 6 bytes stay and peekPosition
        // becomes 2; reading past the peek offset clamps it at 0.
        peekPosition = Math.max(0, peekPosition - count);
        System.arraycopy(peekBuffer, count, peekBuffer, 0, peekBufferLength);
        return count;
    }

    // Returns the bytes read so far, or -1 when the input ends before any byte and the end is allowed.
    private int readFromSource(byte[] target, int offset, int length, int bytesAlreadyRead, boolean allowEndOfInput) throws EOFException, InterruptedIOException {
        // Thread.interrupted clears the flag as it checks it, so one interrupt raises one
        // InterruptedIOException.
        if (Thread.interrupted()) {
            throw new InterruptedIOException();
        }
        int result = dataSource.read(target, offset + bytesAlreadyRead, length - bytesAlreadyRead);
        if (result == -1) {
            if (bytesAlreadyRead == 0 && allowEndOfInput) {
                return -1;
            }
            throw new EOFException();
        }
        return bytesAlreadyRead + result;
    }

    private void commitBytesRead(int bytesRead) {
        if (bytesRead != -1) {
            position += bytesRead;
        }
    }
}
