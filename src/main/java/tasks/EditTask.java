package tasks;

import render.ImageEditEngine;
import render.ImageItem;

/** Renderer task that makes item the engine's filter; kind is the task's number in the queue protocol (1). */
public final class EditTask implements Runnable {
    public final ImageEditEngine engine;
    public final ImageItem item;
    public final int kind;

    public EditTask(ImageEditEngine engine, ImageItem item, int kind) {
        this.engine = engine;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public void run() {
        engine.item = item;
    }
}
