/*
 * One class that serves several unrelated roles, chosen by the constructor and recorded in type.
 * The roles are a bitmap compressor (type 0), a variable-length integer reader over an 8-byte
 * buffer (type 2), a lazily filled media codec list (type 3), a growable long list (type 4 and the
 * two-int constructor) and an int table with presence bits (type 8). The fields flags and data
 * change meaning with each role, and every method casts data to what its role stores. So each
 * method works only on an instance built for that role.
 */
package codec;

import android.graphics.Bitmap;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;

import com.bumptech.glide.load.resource.bytes.BytesResource;

import com.facebook.appevents.p_2;

import extractor.ExtractorInput;

import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.InterruptedIOException;
import java.util.ArrayList;
import java.util.Arrays;

import datasource.ContainerException;
import datasource.EndOfStreamException;
import datasource.InvalidDataException;
import datasource.SeekException;
import datasource.ParserException;
import datasource.UnsupportedFormatException;

import util.ParsableByteArray;

import mediacodec.SecureDecoderSupport;

import image.decode.Options;

import com.bumptech.glide.load.engine.Resource;

public final class CodecSelector implements BitmapTransformer, SecureDecoderSupport {
    /**
     * flags is a quality, a byte tally, a list size, a codec-list kind or a presence bitmask,
     * depending on type; data holds the matching buffer, array or format.
     */
    public int type;
    public int flags;
    public Object data;

    public CodecSelector(int i) {
        this.type = i;
        switch (i) {
            case 1:
                this.data = p_2.SUCCESS;

                break;
            case 2:
                this.data = new ParsableByteArray(8);
                break;
            case 4:
                this.type = 4;
                this.data = new long[32];
                break;
            case 8:
                this.data = new int[10];
                break;
            default:
                // Unknown types fall back to the JPEG compressor at quality 100.
                this.type = 0;
                this.data = Bitmap.CompressFormat.JPEG;
                this.flags = 100;
                break;
        }
    }

    public CodecSelector(Bitmap.CompressFormat format) {
        this.type = 0;
        this.data = format;
        this.flags = 100;
    }

    public CodecSelector(int initialCapacity, int opcode) {
        this.type = opcode;
        switch (opcode) {
            case 5:
                this.data = new byte[initialCapacity];
                this.flags = 0;
                break;
            default:
                this.data = new long[initialCapacity];
        }
    }

    public CodecSelector(int length, com.facebook.p_2[] entries) {
        this.type = 6;
        this.flags = length;
        this.data = entries;
    }

    public CodecSelector(ArrayList codecs) {
        this.type = 7;
        this.flags = 0;
        this.data = codecs;
    }

    public CodecSelector(boolean disableAdaptiveDecoder, boolean enableWorkarounds) {
        this.type = 3;
        // 1 selects MediaCodecList.ALL_CODECS and 0 selects REGULAR_CODECS. data stays null until
        // the codec methods fill it.
        this.flags = (disableAdaptiveDecoder || enableWorkarounds) ? 1 : 0;
    }

    @Override
    public final Resource transform(Resource resource, Options options) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        Bitmap bitmap = (Bitmap)resource.get();
        // The bitmap is compressed before the resource is recycled, because recycling releases the
        // bitmap.
        bitmap.compress((Bitmap.CompressFormat)this.data, this.flags, byteArrayOutputStream);
        resource.recycle();
        return new BytesResource(byteArrayOutputStream.toByteArray());
    }

    // Reads a variable-length integer whose length is marked by the leading bits of the first byte
    public final long readVarInt(ExtractorInput input) throws EOFException, InterruptedIOException, InvalidDataException, ContainerException, SeekException, ParserException, UnsupportedFormatException, EndOfStreamException {
        // The input is peeked, not consumed, so the caller must skip flags bytes afterwards
        // itself. This needs the type 2 buffer: a non-zero first byte allows at most 7 extra
        // bytes, which fit in indices 1 to 7.
        input.peekFully(((ParsableByteArray) this.data).data, 0, 1, false);
        int firstByte = ((ParsableByteArray) this.data).data[0] & 0xff;
        if (firstByte == 0) {
            return Long.MIN_VALUE;
        }
        int mask = 128;
        int extraBytes = 0;
        // Example: first byte 0x40 stops the loop at mask 0x40 with extraBytes 1; clearing the
        // marker gives 0, and a following byte 0x05 yields 5, with flags increased by 2.
        while ((firstByte & mask) == 0) {
            mask >>= 1;
            extraBytes++;
        }
        firstByte &= (~mask) & 0xff;
        input.peekFully(((ParsableByteArray) this.data).data, 1, extraBytes, false);
        long value = firstByte;
        for (int i = 0; i < extraBytes; i++) {
            value = (value << 8) + (((ParsableByteArray) this.data).data[1 + i] & 0xff);
        }
        // flags totals the bytes peeked over all calls; a zero first byte returns early and adds
        // nothing.
        this.flags += 1 + extraBytes;

        return value;
    }

    public final void writeLong(long number) {
        long[] target;
        // flags is the element count; when it reaches the array length, the array is copied to
        // twice that count.
        if (this.flags == (target = (long[])this.data).length) {
            this.data = Arrays.copyOf((long[])target, this.flags * 2);
        }
        ((long[])this.data)[this.flags++] = number;
    }

    public final long readLongAt(int index) {
        // The index is checked against the count in flags, not the array capacity, so slots that
        // were never written cannot be read.
        if (index < 0 || index >= this.flags) {
            StringBuilder message = android.support.v4.media.a_2.o("Invalid index ", index, ", size is ");
            message.append(this.flags);
            throw new IndexOutOfBoundsException(String.valueOf(message));
        }
        return ((long[])this.data)[index];
    }

    @Override
    public final int getCodecCount() {
        MediaCodecInfo[] codecInfos = (MediaCodecInfo[])this.data;
        // The codec list is built on first use and cached in data; later calls reuse it.
        if (codecInfos == null) {
            MediaCodecList codecList = new MediaCodecList(this.flags);

            codecInfos = codecList.getCodecInfos();

            this.data = codecInfos;
        }
        return codecInfos.length;
    }

    @Override
    public final MediaCodecInfo getCodecInfoAt(int index) {
        MediaCodecInfo[] codecInfos = (MediaCodecInfo[])this.data;
        if (codecInfos == null) {
            MediaCodecList codecList = new MediaCodecList(this.flags);

            codecInfos = codecList.getCodecInfos();
            this.data = codecInfos;
        }
        return codecInfos[index];
    }

    @Override
    public final boolean isFeatureSupported(String name, String mimeType, MediaCodecInfo.CodecCapabilities capabilities) {
        // Only the capability is consulted; the mime type plays no part.
        return capabilities.isFeatureSupported(name);
    }

    @Override
    public final boolean isFeatureRequired(String name, MediaCodecInfo.CodecCapabilities capabilities) {
        return capabilities.isFeatureRequired(name);
    }

    @Override
    public final boolean secureDecodersExplicit() {
        return true;
    }

    public final int getMaxWidth() {
        // Bit 7 is set by setBit(7, value); until then the default 65535 is returned.
        return (this.flags & 0x80) != 0 ? ((int[])this.data)[7] : 65535;
    }

    public final void setBit(int pos, int value) {
        int[] target;
        // Positions outside the array are ignored, and no bit is set for them.
        if (pos >= 0 && pos < (target = (int[])this.data).length) {
            this.flags = 1 << pos | this.flags;
            target[pos] = value;
        }
    }

    public final int count() {
        // For type 4, flags is the list size; for other types, count is the number of presence
        // bits set.
        switch (this.type) {
            case 4:
                return this.flags;
            default:
                return Integer.bitCount(this.flags);
        }
    }
}
