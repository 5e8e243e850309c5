/*
 * Holds an image edit row's layout and circular image; the constructor leaves both null and
 * ImageEditAdapter.onCreateViewHolder assigns them.
 */
package adapters;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import ph.talrolor.photoslideshowwithmusic.imageedit.models.CircleImageView;

public final class EditItemViewHolder extends RecyclerView.ViewHolder {
   public RelativeLayout layout;
   public CircleImageView image;

   public EditItemViewHolder(View itemView) {
      super(itemView);
   }
}
