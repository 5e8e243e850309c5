package tasks;

import render.ImageEditEngine;
import render.ImageItem;

/** Renderer task that makes item the engine's filter (kind, the task's number, is 1). */
public final class EditTask implements Runnable {
    public final ImageEditEngine engine;
    public final ImageItem item;

    public EditTask(ImageEditEngine engine, ImageItem item, int kind) {
        this.engine = engine;
        this.item = item;
    }

    @Override
    public void run() {
        engine.item = item;
    }
}
