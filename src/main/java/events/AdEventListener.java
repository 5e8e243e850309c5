package events;

import android.view.MotionEvent;

import com.vungle.warren.f_2;
import com.vungle.warren.utility.g_2;

import java.util.ArrayList;
import java.util.List;

import app.slideshow.data.AppState;
import app.slideshow.data.SaveSlidesTask;
import ph.talrolor.photoslideshowwithmusic.act.ImagePickerActivity;
import ph.talrolor.photoslideshowwithmusic.imagepicker.model.Image;
import ph.talrolor.photoslideshowwithmusic.sitcker.StickerView;
import sticker.IconEvent;
import task.ListenerHolder;

/**
 * Multi-role listener of the screens; kind picks the role: 12 the image picker's result, 13
 * delete, 14 flip and 15 copy of the selected sticker (the icons' events, run when the finger lifts).
 */
public final class AdEventListener implements g_2.Listener, IconEvent {
    public final int kind;
    public final Object target;

    public AdEventListener(int kind) {
        this(kind, null);
    }

    public AdEventListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /** Kind 12: the picks become AppState.images, then SaveSlidesTask writes the slides and opens DragActivity. */
    @Override
    public void onImagesPicked(List<Image> images) {
        // The picker may have been handed AppState.images itself as its selection.
        ArrayList<Image> picked = new ArrayList<>(images);
        AppState.images.clear();
        AppState.images.addAll(picked);
        g_2 holder = f_2.i();
        SaveSlidesTask task = new SaveSlidesTask((ImagePickerActivity) holder.c);
        task.wrapper = new ListenerHolder(holder);
        task.execute();
    }

    @Override
    public void onActionDown(StickerView view, MotionEvent event) {
    }

    @Override
    public void onActionMove(StickerView view, MotionEvent event) {
    }

    @Override
    public void onActionUp(StickerView view, MotionEvent event) {
        if (kind == 13) {
            view.removeCurrentSticker();
        } else if (kind == 14) {
            view.flipCurrentSticker(1);
        } else if (kind == 15) {
            view.copyCurrentSticker();
        }
    }
}
