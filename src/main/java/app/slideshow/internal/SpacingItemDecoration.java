/*
 * Adds the same spacing, read from a dimension resource, on all four sides of every item, so
 * neighbouring items end up twice that spacing apart.
 */
package app.slideshow.internal;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {
   public final int spacing;

   public SpacingItemDecoration(Context context) {
      super();
      this.spacing = context.getResources().getDimensionPixelSize(2131165255);
   }

   @Override
   public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
      super.getItemOffsets(outRect, view, parent, state);
      int spacing = this.spacing;
      // This replaces whatever the superclass call set.
      outRect.set(spacing, spacing, spacing, spacing);
   }
}
