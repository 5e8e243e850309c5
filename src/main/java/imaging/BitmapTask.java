package imaging;

import android.graphics.Bitmap;

import render.ImageEditEngine;

/** Renderer task that gives the engine its image (kind, the task's number, is 2). */
public final class BitmapTask implements Runnable {
    public final ImageEditEngine engine;
    public final Bitmap bitmap;
    public final boolean recycle;

    public BitmapTask(ImageEditEngine engine, Bitmap bitmap, boolean recycle, int kind) {
        this.engine = engine;
        this.bitmap = bitmap;
        this.recycle = recycle;
    }

    @Override
    public void run() {
        engine.setBitmap(bitmap, recycle);
    }
}
