/*
 * Starts a drag of its own row through the host DragActivity's touch helper when the thumbnail is
 * long-pressed.
 */
package app.adapters2;

import android.view.View;

import ph.talrolor.photoslideshowwithmusic.act.DragActivity;

public final class DragLongClickListener implements View.OnLongClickListener {
    public final DragImageAdapter adapter;
    public final ImageViewHolder holder;

    @Override
    public final boolean onLongClick(View view) {
        ((DragActivity) this.adapter.host).touchHelper.startDrag(this.holder);
        // Returning false tells Android the long click was not consumed.
        return false;
    }

    public DragLongClickListener(DragImageAdapter adapter, ImageViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }
}
