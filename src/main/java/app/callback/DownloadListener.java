package app.callback;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import app.model.DownloadProgress;
import app.ui2.PlayerViewHolder;

/**
 * Brings download progress (message 1 with a DownloadProgress) to the main thread and shows it on
 * the theme screen's download bar, in percent.
 */
public final class DownloadListener extends Handler {
    public final PlayerViewHolder listener;

    public DownloadListener(PlayerViewHolder listener) {
        super(Looper.getMainLooper());
        this.listener = listener;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what != 1 || listener == null) {
            super.handleMessage(msg);
            return;
        }
        DownloadProgress progress = (DownloadProgress) msg.obj;
        if (progress.totalBytes > 0 && listener.activity.progress != null) {
            listener.activity.progress.setProgress((int) (progress.currentBytes * 100 / progress.totalBytes));
        }
    }
}
