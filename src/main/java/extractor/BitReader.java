package extractor;

/**
 * Reads big-endian bit fields from a byte array.
 */
public final class BitReader {
    public byte[] data;
    private int bitPosition;

    /** The int and the object are not used by this reader. */
    public BitReader(byte[] data, int unused, Object unused2) {
        this.data = data;
    }

    public void setPosition(int bytePosition) {
        bitPosition = bytePosition * 8;
    }

    public void skipBits(int count) {
        bitPosition += count;
    }

    /** The next count bits (at most 32) as an int, most significant first. */
    public int readBits(int count) {
        int value = 0;
        for (int i = 0; i < count; i++, bitPosition++) {
            int bit = (data[bitPosition >> 3] >> (7 - (bitPosition & 7))) & 1;
            value = (value << 1) | bit;
        }
        return value;
    }
}
