package crop;

import android.net.Uri;

/**
 * The outcome of a crop: the source image, the file the cropped image was written to (null on
 * failure) and the error, if any.
 */
public class CropResult {
    public final Uri originalUri;
    public final Uri uri;
    public final Exception error;

    public CropResult(Uri originalUri, Uri uri, Exception error) {
        this.originalUri = originalUri;
        this.uri = uri;
        this.error = error;
    }
}
