/*
 * Gesture listener for the horizontal thumbnail list: it claims every gesture it is shown, and on
 * a single tap, when the list has a click listener, passes the index of the current image group to
 * a.t. Scroll, fling and long press are accepted but do nothing.
 */
package app.thumbnail;

import android.view.GestureDetector;
import android.view.MotionEvent;

import ph.talrolor.photoslideshowwithmusic.view.SliderLib.HorizontalThumbnailListView;

public final class ThumbnailGestureListener implements GestureDetector.OnGestureListener {
    public final HorizontalThumbnailListView thumbnailList;

    public ThumbnailGestureListener(HorizontalThumbnailListView list) {
        thumbnailList = list;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        // Returning true on down makes the detector keep delivering the rest of the gesture,
        // including the tap.
        return true;
    }

    @Override
    public void onShowPress(MotionEvent e) {
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        HorizontalThumbnailListView list = this.thumbnailList;
        if (list.imageGroupClickListener != null) {
            // indexOf gives -1 when curImageGroup is not in imageGroups.
            androidx.datastore.preferences.protobuf.a_2.t("onImageGroupClicked, index: ", list.imageGroups.indexOf(list.curImageGroup), "AAA");
        }
        return true;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return true;
    }

    @Override
    public void onLongPress(MotionEvent e) {
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return true;
    }
}
