package mediacodec;

import android.media.MediaCodecInfo;

/**
 * The device's codec list, as a media codec selector reads it.
 */
public interface SecureDecoderSupport {
    int getCodecCount();

    MediaCodecInfo getCodecInfoAt(int index);

    boolean isFeatureSupported(String name, String mimeType, MediaCodecInfo.CodecCapabilities capabilities);

    boolean isFeatureRequired(String name, MediaCodecInfo.CodecCapabilities capabilities);

    boolean secureDecodersExplicit();
}
