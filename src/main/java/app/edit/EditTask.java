/*
 * Posted to the main thread by the muxer for each encoded frame: reports how far the export got.
 */
package app.edit;

import android.media.MediaCodec;

import app.video.MuxerThread;
import app.video.VideoEncoder;
import export.FfmpegProgressListener;

public final class EditTask implements Runnable {
    public final MuxerThread owner;
    /**
     * Copied at construction: the muxer reuses its BufferInfo for the next frame.
     */
    public final long presentationTimeUs;
    public final int kind;

    public EditTask(MuxerThread owner, MediaCodec.BufferInfo info, int kind) {
        this.owner = owner;
        this.presentationTimeUs = info.presentationTimeUs;
        this.kind = kind;
    }

    @Override
    public void run() {
        VideoEncoder encoder = owner.encoder;
        FfmpegProgressListener listener = encoder.listener;
        if (listener != null && encoder.durationUs > 0L) {
            listener.updateProgress((float) presentationTimeUs / encoder.durationUs);
        }
    }
}
