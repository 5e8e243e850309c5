package encoders;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.EAN13Writer;

import java.util.Map;

/**
 * zxing's EAN-13 writer under the name the UPC-A writer (extractor.MultiCallback) holds it by.
 */
public final class BarcodeEncoder {
    private final EAN13Writer writer = new EAN13Writer();

    public BarcodeEncoder(int kind) {
    }

    public BitMatrix encode(String contents, BarcodeFormat format, int width, int height, Map hints) {
        return writer.encode(contents, format, width, height, hints);
    }
}
