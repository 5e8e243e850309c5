/*
 * Carries a muxer outcome to the export listener as a task posted to the main thread, with a kind
 * code chosen by the poster. Kind 0 reports the video track file and kind 2 reports the source
 * file, each only when a listener is set.
 */
package app.video;

import app.slideshow.internal.ExportProgressListener;

public final class CallbackTask implements Runnable {

    /**
     * Selects the branch in run; MuxerThread posts 0 after a successful video-only mux and 1 after
     * a caught failure.
     */
    public final int kind;
    public final MuxerThread owner;

    @Override
    public final void run() {
        int kind = this.kind;
        MuxerThread muxerThread = owner;
        switch (kind) {
            case 0: {
                VideoEncoder encoder = muxerThread.encoder;
                ExportProgressListener listener = encoder.listener;
                if (listener != null) {
                    listener.startExport(encoder.videoTrackFile);
                    return;
                }
                return;
            }
            case 1: {
                ExportProgressListener listener2 = muxerThread.encoder.listener;
                return;
            }
            case 2: {
                VideoEncoder encoder2 = muxerThread.encoder;
                ExportProgressListener listener3 = encoder2.listener;
                if (listener3 != null) {
                    listener3.startExport(encoder2.sourceFile);
                    return;
                }
                return;
            }
            default: {
                ExportProgressListener listener4 = muxerThread.encoder.listener;

            }
        }
    }

    public CallbackTask(final MuxerThread muxerThread, final int kind) {
        this.kind = kind;
        this.owner = muxerThread;
    }
}
