package render;

import android.graphics.Bitmap;

import java.util.ArrayDeque;

/**
 * The editor's filter renderer. Changes arrive as queued tasks (EditTask sets the filter, BitmapTask
 * the image) and take effect, in order, when runPending() renders the next frame.
 */
public final class ImageEditEngine {
    private final ArrayDeque<Runnable> pending = new ArrayDeque<>();
    public ImageItem item = new ImageItem();
    public Bitmap bitmap;

    public void enqueue(Runnable task) {
        synchronized (pending) {
            pending.add(task);
        }
    }

    public void runPending() {
        while (true) {
            Runnable task;
            synchronized (pending) {
                task = pending.poll();
            }
            if (task == null) {
                return;
            }
            task.run();
        }
    }

    /** With recycle the engine keeps its own copy and frees the bitmap it was given. */
    public void setBitmap(Bitmap source, boolean recycle) {
        if (recycle) {
            bitmap = source.copy(Bitmap.Config.ARGB_8888, false);
            source.recycle();
        } else {
            bitmap = source;
        }
    }

    /** The current image with the current filter applied; there is nothing to render before an image is set. */
    public Bitmap render() {
        if (bitmap == null) {
            throw new IllegalStateException("No image to filter");
        }
        return item.apply(bitmap);
    }
}
