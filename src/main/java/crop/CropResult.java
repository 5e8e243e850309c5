package crop;

import android.net.Uri;

/** The outcome of a crop: the file the cropped image was written to. */
public class CropResult {
    public final Uri uri;

    public CropResult(Uri uri) {
        this.uri = uri;
    }
}
