package controller;

import android.content.Context;
import android.graphics.Bitmap;

import render.ImageEditEngine;
import render.ImageItem;

/**
 * Front of the filter engine. Callers set item and bitmap, queue the matching tasks on engine, then
 * call update() to run them; getBitmap() gives the filtered image.
 */
public final class ImageEditController {
    public final ImageEditEngine engine = new ImageEditEngine();
    public ImageItem item;
    public Bitmap bitmap;

    public ImageEditController(Context context) {
    }

    public void update() {
        engine.runPending();
    }

    public Bitmap getBitmap() {
        return engine.render();
    }
}
