/*
 * Caches a thumbnail row's image view and registers a ClickDispatcher on it, built from this
 * holder, its ThumbnailAdapter and the code 4.
 */
package adapters;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.adapters2.ClickDispatcher;

public final class ThumbnailViewHolder extends RecyclerView.ViewHolder {
   public final ThumbnailAdapter adapter;
   public final ImageView thumbnail;

   public ThumbnailViewHolder(ThumbnailAdapter adapter, View itemView) {
      super(itemView);
      this.adapter = adapter;
      this.thumbnail = (ImageView)itemView.findViewById(2131363056);
      this.thumbnail.setOnClickListener(new ClickDispatcher(this, adapter, 4));
   }
}
