/*
 * The slideshow engine shared by the editor, the preview and the export (GlHolder.shared): the
 * slides in timeline order, their GL thread and the current render targets.
 */
package app.slideshow;

import android.content.Context;
import android.view.TextureView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.transition.Transition2;
import app.video.CleanupTask;
import app.video.Encoder;
import app.video.SlideData;
import app.video.SlideItem;
import export.FfmpegProgressListener;

public final class LogSink {
    /**
     * The GLES version the engine's context is created for.
     */
    public final int glVersion;
    public Context context;
    // Locked as a whole by the GL thread while it frees or walks the slides.
    public final List<SlideItem> items = Collections.synchronizedList(new ArrayList<>());
    public SlideData thread;
    /**
     * The export target while a video is rendered, and the preview target while its surface lives.
     */
    public Encoder encoder;
    public Encoder pendingEncoder;
    public TextureView textureView;
    public Boolean isExport;
    public FfmpegProgressListener listener;

    public LogSink(int glVersion) {
        this.glVersion = glVersion;
    }

    /**
     * The transition plays over the last durationMs of slide index, into the next slide. An index
     * outside the list is ignored.
     */
    public void setTransition(int index, Transition2 transition, long durationMs) {
        synchronized (items) {
            if (index >= 0 && index < items.size()) {
                items.get(index).setTransition(transition, durationMs);
            }
        }
    }

    /**
     * Stops drawing the preview; queued GL work still runs.
     */
    public void stop() {
        SlideData glThread = thread;
        if (glThread != null) {
            glThread.previewing = false;
        }
    }

    /**
     * Frees every slide's bitmap and texture and empties the list on the GL thread, which then
     * ends. It waits for that thread, so slides added later never meet its cleanup.
     */
    public void release() {
        SlideData glThread = thread;
        thread = null;
        if (glThread == null || !glThread.isAlive()) {
            new CleanupTask(this, 0).run();
            return;
        }
        glThread.enqueue(new CleanupTask(this, 0));
        glThread.quit();
        try {
            glThread.join(2000L);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
