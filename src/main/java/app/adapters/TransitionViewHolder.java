/*
 * Looks up a transition row's container, label, thumbnail and premium badge once per inflated
 * view. TransitionAdapter then sets the text, background, image and badge visibility through these
 * fields on each bind.
 */
package app.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class TransitionViewHolder extends RecyclerView.ViewHolder
{

    public final RelativeLayout itemLayout;

    public final TextView label;

    public final ImageView thumbnail;

    public final ImageView premiumBadge;

    public TransitionViewHolder(View view)
    {
        super(view);
        itemLayout = (RelativeLayout) view.findViewById(2131362518);
        label = (TextView) view.findViewById(2131362982);
        thumbnail = (ImageView) view.findViewById(2131362981);
        premiumBadge = (ImageView) view.findViewById(2131362393);
    }
}
