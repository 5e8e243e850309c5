package id3;

import com.google.android.exoplayer2.metadata.Metadata;

import app.codec.Evaluator;

/**
 * ID3v2 tag decoder of the ExoPlayer copy. Frames are not decoded here: a tag that starts with
 * "ID3" gives metadata without entries, anything else null.
 */
public final class Id3Decoder {
    public Id3Decoder(Evaluator framePredicate) {
    }

    public Metadata decode(int size, byte[] data) {
        if (size < 10 || data[0] != 'I' || data[1] != 'D' || data[2] != '3') {
            return null;
        }
        return new Metadata();
    }
}
