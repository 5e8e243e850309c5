/*
 * Reads bytes and big-endian unsigned values from a ByteBuffer, consuming its position as it goes;
 * c() rewinds to 0 and hands back the same buffer.
 */
package image.decode;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import reader.EndOfFileException;
import reader.Reader;

public final class ByteBufferReader implements Reader, com.bumptech.glide.load.data.g_2 {
    public final ByteBuffer buffer;

    /**
     * Takes the buffer as is, without changing its byte order.
     */
    public ByteBufferReader(ByteBuffer byteBuffer, int unused) {
        buffer = byteBuffer;
    }

    public ByteBufferReader(byte[] data, int availableBytes) {
        // The limit caps reads at availableBytes: a 100-byte array with 40 available exposes only
        // indices 0 to 39.
        buffer = (ByteBuffer) ByteBuffer.wrap(data).order(ByteOrder.BIG_ENDIAN).limit(availableBytes);
    }

    public ByteBufferReader(ByteBuffer byteBuffer) {
        buffer = byteBuffer;
        buffer.order(ByteOrder.BIG_ENDIAN);
    }

    @Override
    public final int read(int length, byte[] buffer1) {
        ByteBuffer byteBuffer = buffer;
        int count = Math.min(length, byteBuffer.remaining());
        // Returns -1 both at the end of data and when length is 0.
        if (count == 0) {
            return -1;
        }
        byteBuffer.get(buffer1, 0, count);
        return count;
    }

    @Override
    public final short readByte() throws EndOfFileException {
        ByteBuffer byteBuffer = buffer;
        if (byteBuffer.remaining() < 1) {
            throw new EndOfFileException();
        }
        // Masking with 0xFF yields 0 to 255, so byte 0xFF reads as 255, not -1.
        return (short) (byteBuffer.get() & 0xFF);
    }

    @Override
    public final int readUnsignedShort() throws EndOfFileException {
        return (readByte() << 8) | readByte();
    }

    public final short getShortAt(int offset) {
        ByteBuffer byteBuffer = buffer;
        if (byteBuffer.remaining() - offset >= 2) {
            // Absolute read at offset; the buffer position does not move.
            return byteBuffer.getShort(offset);
        }
        return -1;
    }

    @Override
    public final long skip(long remaining) {
        ByteBuffer byteBuffer = buffer;
        // Clamps to what remains: with 10 left and 25 requested it advances 10 and returns 10.
        int count = (int) Math.min(byteBuffer.remaining(), remaining);
        byteBuffer.position(byteBuffer.position() + count);
        return count;
    }

    @Override
    public final void a() {
    }

    @Override
    public final Object c() {
        ByteBuffer byteBuffer = buffer;
        byteBuffer.position(0);
        return byteBuffer;
    }

}
