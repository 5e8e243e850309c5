/*
 * Receives media scan completion and ignores it; neither the scanned path nor the content Uri is
 * read.
 */
package app.ui2;

import android.media.MediaScannerConnection;
import android.net.Uri;

public final class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
    @Override
    public final void onScanCompleted(String path, Uri uri) {
    }
}
