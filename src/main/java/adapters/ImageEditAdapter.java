/*
 * Shows one preview thumbnail per ImageItem by running each item and the given bitmap through a
 * shared ImageEditController, and applies a tapped preset to the edit screen's main image. Each
 * bind overwrites the controller's item and bitmap, enqueues tasks on its engine, calls update and
 * reads the result at once, so binds must not interleave. Clicks find their holder through view
 * tags set in onBindViewHolder and act on ImageEditActivity.instance's own controller.
 */
package adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import controller.ImageEditController;
import tasks.EditTask;
import render.ImageEditEngine;
import render.ImageItem;
import imaging.BitmapTask;

import app.slideshow.data.AppState;

import java.util.ArrayList;

import ph.talrolor.photoslideshowwithmusic.act.ImageEditActivity;
import ph.talrolor.photoslideshowwithmusic.imageedit.models.CircleImageView;

public final class ImageEditAdapter extends RecyclerView.Adapter implements View.OnClickListener {
   public final Context context;
   public final Bitmap bitmap;
   public final ArrayList items;
   /**
    * One controller serves all rows, so its item and bitmap always hold whatever the last bind
    * set.
    */
   public final ImageEditController controller;

   public ImageEditAdapter(ImageEditActivity activity, ArrayList items, Bitmap bitmap) {
      super();
      this.context = activity;
      this.bitmap = bitmap;
      this.items = items;
      this.controller = new ImageEditController(activity);
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      EditItemViewHolder vHolder = (EditItemViewHolder)holder;
      ImageItem itemPosition = (ImageItem)this.items.get(position);
      ImageEditController controller = this.controller;
      controller.item = itemPosition;
      ImageEditEngine engine = (ImageEditEngine)controller.engine;
      // The item is applied first, then the bitmap, each followed by update; getBitmap then
      // returns this row's rendered thumbnail.
      engine.enqueue(new EditTask(engine, itemPosition, 1));
      controller.update();
      Bitmap bitmap = this.bitmap;
      controller.bitmap = bitmap;
      ImageEditEngine bitmapEngine = (ImageEditEngine)controller.engine;
      // With a null bitmap no BitmapTask is queued, but update still runs.
      if (bitmap != null) {
         bitmapEngine.enqueue(new BitmapTask(bitmapEngine, bitmap, false, 2));
      }
      controller.update();
      Bitmap itemImage = controller.getBitmap();
      vHolder.image.setImageBitmap(itemImage);
      // The holder is stored as the tag so that onClick can recover it from the clicked view.
      vHolder.layout.setTag(vHolder);
      vHolder.image.setTag(vHolder);
   }

   @Override
   public final int getItemCount() {
      return this.items.size();
   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View itemView = LayoutInflater.from(this.context).inflate(2131558589, parent, false);
      EditItemViewHolder vHolder = new EditItemViewHolder(itemView);
      RelativeLayout layout = (RelativeLayout)itemView.findViewById(2131362316);
      // The adapter itself handles clicks; only this layout is registered, and onClick filters on
      // the same id.
      layout.setOnClickListener(this);
      vHolder.layout = layout;
      vHolder.image = (CircleImageView)itemView.findViewById(2131362415);
      return vHolder;
   }

   @Override
   public final void onClick(View v) {
      if (v.getId() == 2131362316) {
         EditItemViewHolder holder = (EditItemViewHolder)v.getTag();
         ImageEditActivity activity = ImageEditActivity.instance;
         // The position is read at click time and indexes AppState.filterPresets, not this adapter's
         // items list.
         int position = holder.getAbsoluteAdapterPosition();

         // An unbound holder gives NO_POSITION (-1), and any position outside
         // AppState.filterPresets makes get throw; the catch then leaves the main image unchanged.
         try {
            ImageEditController controller = activity.controller;
            ImageItem item = (ImageItem)AppState.filterPresets.get(position);
            controller.item = item;
            ImageEditEngine engine = (ImageEditEngine)controller.engine;
            engine.enqueue(new EditTask(engine, item, 1));
            controller.update();
            ImageEditController bitmapController = activity.controller;
            // The preset is applied to activity.originalBitmap, not to this adapter's bitmap.
            Bitmap bitmap = activity.originalBitmap;
            bitmapController.bitmap = bitmap;
            ImageEditEngine bitmapEngine = (ImageEditEngine)bitmapController.engine;
            if (bitmap != null) {
               bitmapEngine.enqueue(new BitmapTask(bitmapEngine, bitmap, false, 2));
            }
            bitmapController.update();
            activity.imageView.setImageBitmap(activity.controller.getBitmap());
         } catch (Exception e) {
         }
      }

   }
}
