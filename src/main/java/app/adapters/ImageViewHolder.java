/*
 * Looks up the card, image, badge and overlay views of an image row once, so ImageAdapter's
 * binding only sets their content, visibility and click handler.
 */
package app.adapters;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.mediation.R;

public final class ImageViewHolder extends RecyclerView.ViewHolder
{

    public final CardView card;

    public final ImageView image;
    public final ImageView badge;

    public final View overlay;

    public ImageViewHolder(View view)
    {
        super(view);
        // Only the image view's id comes from the imported R class; the other three ids are raw
        // numbers.
        image = (ImageView) view.findViewById(R.id.image_view);
        badge = (ImageView) view.findViewById(2131362394);
        overlay = view.findViewById(2131363513);
        card = (CardView) view.findViewById(2131362381);
    }
}
