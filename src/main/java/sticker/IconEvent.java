package sticker;

import android.view.MotionEvent;

import ph.talrolor.photoslideshowwithmusic.sitcker.StickerView;

/** What a StickerIcon does while the finger that touched it is down. */
public interface IconEvent {
    void onActionDown(StickerView view, MotionEvent event);

    void onActionMove(StickerView view, MotionEvent event);

    void onActionUp(StickerView view, MotionEvent event);
}
