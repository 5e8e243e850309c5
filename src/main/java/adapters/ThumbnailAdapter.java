/*
 * Shows each FontEntry's stored image bytes as a thumbnail in a list, decoding the bytes again on
 * every bind; ThumbnailViewHolder wires the clicks.
 */
package adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.slideshow.data.AppState;

import models.FontEntry;

import java.util.ArrayList;

public final class ThumbnailAdapter extends RecyclerView.Adapter {
   public final Context context;
   /**
    * It is set to -1 in the constructor and is final, so it matches no position.
    */
   public final int selectedPosition;
   public final ArrayList items;

   public ThumbnailAdapter(Context context, ArrayList items) {
      super();
      this.selectedPosition = -1;
      this.context = context;
      this.items = items;
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      ThumbnailViewHolder vHolder = (ThumbnailViewHolder)holder;
      ArrayList items = this.items;

      try {
         // selected must equal "true" ignoring case; a null value throws and is caught, which
         // skips only this step.
         if (((FontEntry)items.get(position)).selected.equalsIgnoreCase("true") || position == this.selectedPosition) {
            vHolder.thumbnail.setClickable(true);
         }
      } catch (Exception e) {
      }

      // imageData is read outside the try, so it must be non-null. Bytes that BitmapFactory cannot
      // decode give a null bitmap, which clears the image.
      byte[] imageData = ((FontEntry)items.get(position)).imageData;
      ArrayList slideTransitionIndexes = AppState.slideTransitionIndexes;
      Bitmap bitmap = BitmapFactory.decodeByteArray(imageData, 0, imageData.length);
      vHolder.thumbnail.setImageBitmap(bitmap);
   }

   @Override
   public final int getItemCount() {
      return this.items.size();
   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View itemView = LayoutInflater.from(parent.getContext()).inflate(2131558591, parent, false);
      ThumbnailViewHolder vHolder = new ThumbnailViewHolder(this, itemView);
      return vHolder;
   }
}
