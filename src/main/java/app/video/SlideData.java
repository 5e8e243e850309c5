/*
 * The engine's GL thread: it owns the EGL context, runs the queued GL work in order and, between
 * tasks, draws the preview at 25 fps, looping over the whole timeline.
 */
package app.video;

import android.os.SystemClock;
import android.util.Log;

import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import app.gl.GlContext;
import app.render.TextureQuadRenderer;
import app.slideshow.LogSink;

public final class SlideData extends Thread {
    /**
     * One frame at 25 fps, the export frame rate.
     */
    public static final long FRAME_MS = 40L;

    public GlContext glContext;
    public TextureQuadRenderer quadRenderer;
    public volatile boolean previewing = true;
    /**
     * This queue is unbounded, so enqueue never blocks, and any thread may add to it. Tasks run
     * one at a time, in the order they were added, on this thread only.
     */
    private final LinkedBlockingQueue<Runnable> tasks = new LinkedBlockingQueue<>();
    /**
     * This flag is set only by the task that quit() queues, which runs on this thread, so the loop
     * reads it without volatile.
     */
    private boolean quit;
    /**
     * A value of -1 means the preview clock is not running. drawPreview resets it whenever the
     * preview stops, so the next preview starts again at time 0.
     */
    private long previewStart = -1L;

    public SlideData() {
        super("SlideData");
    }

    public void enqueue(Runnable task) {
        tasks.add(task);
    }

    /**
     * Ends the thread once the tasks queued before this call have run.
     */
    public void quit() {
        // Quitting goes through the queue rather than setting the flag directly, so the work
        // queued before this call still runs first.
        enqueue(() -> quit = true);
    }

    @Override
    public void run() {
        LogSink owner = GlHolder.shared;
        glContext = new GlContext(owner.glVersion);
        quadRenderer = new TextureQuadRenderer();
        long lastFrame = 0L;
        while (!quit) {
            Runnable task;
            try {
                // The wait lasts at most one frame. An empty queue still wakes the loop to draw,
                // and a new task wakes it early.
                task = tasks.poll(FRAME_MS, TimeUnit.MILLISECONDS);
            } catch (InterruptedException e) {
                // An interrupt leaves the loop, but the releases after it still run.
                break;
            }
            try {
                if (task != null) {
                    task.run();
                }
                long now = SystemClock.uptimeMillis();
                // Because a task can wake the loop early, a draw happens only after a full frame
                // has passed. For example, a task finishing 10 ms after the last draw causes no
                // draw.
                if (now - lastFrame >= FRAME_MS) {
                    lastFrame = now;
                    drawPreview(owner, now);
                }
            } catch (RuntimeException e) {
                // A failing task or draw is logged and the loop carries on with the next one.
                Log.e("SlideData", "GL work failed", e);
            }
        }
        // The encoder and renderer are released while the GL context still exists, and the context
        // is released last.
        Encoder preview = owner.pendingEncoder;
        if (preview != null) {
            preview.release();
            owner.pendingEncoder = null;
        }
        quadRenderer.release();
        glContext.release();
    }

    private void drawPreview(LogSink owner, long now) {
        Encoder target = owner.pendingEncoder;
        // With no target, a paused preview or an export under way, the clock is reset and nothing
        // is drawn.
        if (target == null || !previewing || Boolean.TRUE.equals(owner.isExport)) {
            previewStart = -1L;
            return;
        }
        SlideItem current = null;
        long position;
        List<SlideItem> items = owner.items;
        // The list's lock is held for the whole read, so an edit made under the same lock cannot
        // change it mid-scan.
        synchronized (items) {
            if (items.isEmpty()) {
                return;
            }
            // The timeline's length is taken as the last slide's end time.
            long total = items.get(items.size() - 1).endTime;
            if (previewStart < 0L) {
                previewStart = now;
            }
            // For example, with a total of 9000, a previewStart of 1000 and a now of 20500, the
            // position is 19500 % 9000 = 1500. A total of 0 pins the position at 0.
            position = total > 0L ? (now - previewStart) % total : 0L;
            for (SlideItem item : items) {
                // Each slide covers a half-open range, so a position exactly at one slide's
                // endTime belongs to the next slide.
                if (position >= item.startTime && position < item.endTime) {
                    current = item;
                    break;
                }
            }
        }
        // A position in a gap between slides draws nothing this frame.
        if (current == null) {
            return;
        }
        target.makeCurrent();
        current.encoder = target;
        // The time passed is relative to the slide's start. For example, a position of 1500 in a
        // slide starting at 1000 renders that slide's frame at 500.
        current.renderAt(position - current.startTime);
    }
}
