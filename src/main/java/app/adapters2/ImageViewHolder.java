/*
 * Holds the views of one row in the drag image list. When created, it turns on the badge, the edit
 * layer and the remove layer, so every row shows them whatever the layout's defaults are.
 */
package app.adapters2;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.touch.TouchViewHolder;
import ph.talrolor.photoslideshowwithmusic.R;
import ph.talrolor.photoslideshowwithmusic.imagepicker.view.SquareFrameLayout;

public final class ImageViewHolder extends RecyclerView.ViewHolder implements TouchViewHolder {
    public final Button editButton;
    public final FrameLayout editLayer;
    public final TextView indexText;
    public final FrameLayout overlayLayer;
    public final Button removeButton;
    public final FrameLayout removeLayer;
    public final FrameLayout badgeLayout;
    public final ImageView thumbnail;

    public ImageViewHolder(View view) {
        super(view);
        // The merged picture frame and the select icon are only looked up into locals; they are
        // not kept as fields.
        SquareFrameLayout mergPic = view.findViewById(R.id.merg_pic);

        badgeLayout = view.findViewById(R.id.badge_layout);
        badgeLayout.setVisibility(View.VISIBLE);
        thumbnail = view.findViewById(R.id.img_draw_view);
        ImageView selectImageIcon = view.findViewById(R.id.select_image_icon);
        indexText = view.findViewById(R.id.badge_text);
        removeButton = view.findViewById(R.id.remove_button);
        editButton = view.findViewById(R.id.edit_button);

        editLayer = view.findViewById(R.id.effect_layer);
        editLayer.setVisibility(View.VISIBLE);

        removeLayer = view.findViewById(R.id.remove_layer);
        removeLayer.setVisibility(View.VISIBLE);
        // overlayLayer is stored without a visibility change, so the layout's default applies to
        // it.
        overlayLayer = view.findViewById(R.id.overlay_layer);
    }

}
