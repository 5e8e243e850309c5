package app.video;

import app.common.ObjectHolder;
import app.slideshow.internal.ExportProgressListener;

/**
 * A preview to set up on the GL thread (UiTask 9), and the listener told once it is ready.
 */
public final class PreviewPreparer {
    public final ObjectHolder batch;
    public final ExportProgressListener listener;

    public PreviewPreparer(ObjectHolder batch, ExportProgressListener listener) {
        this.batch = batch;
        this.listener = listener;
    }
}
