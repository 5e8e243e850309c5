/*
 * Holds the views of one image-picker row, looked up once from image_viewe_layout.
 * ImagePickerAdapter can then set the thumbnail, icon visibility and background on each bind
 * without searching again. The casts throw if the layout's ids point to views of other types.
 */
package app.adapters2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import ph.talrolor.photoslideshowwithmusic.R;

public final class ImagePickerHolder extends RecyclerView.ViewHolder
{
    public final LinearLayout container;
    public final CardView cardView;
    public final ImageView thumbnail;
    public final ImageView selectIcon;
    public final ImageView checkIcon;

    public ImagePickerHolder(View itemView)
    {
        super(itemView);

        container = (LinearLayout)itemView.findViewById(R.id.linearView);
        cardView = (CardView)itemView.findViewById(R.id.iconCardView);
        thumbnail = (ImageView)itemView.findViewById(R.id.iconView);
        selectIcon = (ImageView)itemView.findViewById(R.id.selectAdd);
        checkIcon = (ImageView)itemView.findViewById(R.id.deleteAdd);
    }
}
