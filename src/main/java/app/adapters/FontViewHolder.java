/*
 * Looks up the row container and label of a font row once per inflated view, so FontAdapter can
 * style the row and attach clicks on each bind.
 */
package app.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class FontViewHolder extends RecyclerView.ViewHolder
{

    public final LinearLayout itemLayout;

    public final TextView label;

    public FontViewHolder(View view)
    {
        super(view);
        itemLayout = (LinearLayout) view.findViewById(2131362517);
        label = (TextView) view.findViewById(2131362983);
    }
}
