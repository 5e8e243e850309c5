package tasks;

import ph.talrolor.photoslideshowwithmusic.sitcker.StickerView;
import sticker.Sticker;

/** Adds a sticker once the StickerView has been laid out (posted to the view's queue). */
public final class StickerPostRunnable implements Runnable {
    public final StickerView view;
    public final Sticker sticker;
    public final int position;

    public StickerPostRunnable(StickerView view, Sticker sticker, int position, int kind) {
        this.view = view;
        this.sticker = sticker;
        this.position = position;
    }

    @Override
    public void run() {
        view.addStickerImmediately(sticker, position);
    }
}
