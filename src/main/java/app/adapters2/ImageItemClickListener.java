/*
 * Acts on one row of the drag image list. Mode 0 opens the image editor for that row, and any
 * other mode removes the row's image. Removal edits the shared AppState lists directly and then
 * tells the adapter which rows changed.
 */
package app.adapters2;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import ph.talrolor.photoslideshowwithmusic.act.DragActivity;
import ph.talrolor.photoslideshowwithmusic.act.ImageEditActivity;
import app.slideshow.data.AppState;

public final class ImageItemClickListener implements View.OnClickListener {
    public final DragImageAdapter adapter;
    public final ImageViewHolder holder;
    public final int mode;

    @Override
    public final void onClick(View view) {
        RecyclerView.ViewHolder viewHolder = this.holder;
        switch (mode) {
            case 0: {
                // Opens the editor for the tapped image
                AppState.editedImageIndex = viewHolder.getAbsoluteAdapterPosition();
                DragActivity activity = DragActivity.instance;
                // The index goes into shared AppState before the activity starts, because the
                // Intent carries no extras. The result returns to DragActivity under its
                // requestCode.
                activity.startActivityForResult(new Intent(activity, ImageEditActivity.class), activity.requestCode);
                break;
            }
            default: {
                int pos = viewHolder.getAbsoluteAdapterPosition();
                if (pos == RecyclerView.NO_POSITION) {
                    break;
                }
                ArrayList selectedImages = AppState.savedImages;
                // savedImages and images lose the same index, so both lists must stay in the same
                // order.
                selectedImages.remove(pos);
                AppState.images.remove(pos);
                adapter.notifyItemRemoved(pos);
                // Rebinding from pos to the end renumbers the badges. For example, removing index
                // 1 of 4 leaves 3 items, so positions 1 and 2 rebind and show 2 and 3.
                adapter.notifyItemRangeChanged(pos, selectedImages.size() - pos);
                // Once the last image is gone, the image list and the add-images layout swap
                // visibility.
                if (selectedImages.size() == 0) {
                    ((DragActivity) DragActivity.instance).imageRecycler.setVisibility(8);
                    ((DragActivity) DragActivity.instance).addImagesLayout.setVisibility(0);
                }
            }
        }
    }

    public ImageItemClickListener(DragImageAdapter adapter, ImageViewHolder holder, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.holder = holder;
    }
}
