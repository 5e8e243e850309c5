package app.progress;

import app.editor.DelegatingTask;
import app.video.MuxerThread;

/**
 * Posted to the main thread while the audio track is transcoded: passes the fraction done to the
 * export's progress listener.
 */
public final class ValueUpdate implements Runnable {
    public final DelegatingTask task;
    public final float progress;

    public ValueUpdate(DelegatingTask task, float progress) {
        this.task = task;
        this.progress = progress;
    }

    @Override
    public void run() {
        MuxerThread muxer = (MuxerThread) task.target;
        if (muxer.encoder.listener != null) {
            muxer.encoder.listener.updateProgress(progress);
        }
    }
}
