/*
 * Holds the views of one theme-category row: a thumbnail, a name, a check icon and the clickable
 * container. A click on the container goes to a ClickDispatcher of type 0. That dispatcher moves
 * the adapter's selected position to this row and reloads the template grid for the chosen
 * category.
 */
package app.adapters2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ph.talrolor.photoslideshowwithmusic.R;

public final class CategoryViewHolder extends RecyclerView.ViewHolder {
    public final ThemeCategoryAdapter categoryAdapter;
    public final ImageView thumbImage;
    public final TextView nameText;
    public final LinearLayout container;
    public final ImageView checkImage;

    public CategoryViewHolder(ThemeCategoryAdapter categoryAdapter, View itemView) {
        super(itemView);
        this.categoryAdapter = categoryAdapter;
        this.thumbImage = (ImageView) itemView.findViewById(R.id.categoryImageView);
        this.nameText = (TextView) itemView.findViewById(R.id.categoryName);
        this.container = (LinearLayout) itemView.findViewById(R.id.category_layout);
        this.checkImage = (ImageView) itemView.findViewById(R.id.iconForSelected);
        // The dispatcher keeps this holder and reads its adapter position only at click time, so
        // the row is resolved when the click happens, not when the holder is built.
        this.container.setOnClickListener(new ClickDispatcher(this, categoryAdapter, 0));
    }
}
