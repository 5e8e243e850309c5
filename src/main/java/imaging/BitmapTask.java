package imaging;

import android.graphics.Bitmap;

import render.ImageEditEngine;

/** Renderer task that gives the engine its image; kind is the task's number (2). */
public final class BitmapTask implements Runnable {
    public final ImageEditEngine engine;
    public final Bitmap bitmap;
    public final boolean recycle;
    public final int kind;

    public BitmapTask(ImageEditEngine engine, Bitmap bitmap, boolean recycle, int kind) {
        this.engine = engine;
        this.bitmap = bitmap;
        this.recycle = recycle;
        this.kind = kind;
    }

    @Override
    public void run() {
        engine.setBitmap(bitmap, recycle);
    }
}
