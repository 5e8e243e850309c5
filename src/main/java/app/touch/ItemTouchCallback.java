/*
 * Drives long-press drag and swipe for a RecyclerView backed by a DragImageAdapter, mirroring
 * every move and removal in both AppState.savedImages and AppState.images so they stay
 * index-aligned with the adapter. ItemTouchHelper calls getMovementFlags to pick allowed gestures,
 * onMove and onSwiped to change the data, onChildDraw to fade swiped rows, and onSelectedChanged
 * and clearView to highlight and then restore the touched row.
 */
package app.touch;

import android.graphics.Canvas;
import android.graphics.Color;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters2.DragImageAdapter;
import app.adapters2.ImageViewHolder;
import app.slideshow.data.AppState;

import java.util.Collections;

/**
 * Handles dragging and swiping of items in a RecyclerView and keeps the
 * shared item lists in the same order as the adapter.
 */
public final class ItemTouchCallback extends ItemTouchHelper.Callback
{
    /**
     * Holds the DragImageAdapter passed to the constructor, which is why the casts back to
     * DragImageAdapter below succeed.
     */
    public final TouchAdapter adapter;

    public ItemTouchCallback(DragImageAdapter adapter)
    {
        this.adapter = adapter;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction)
    {
        // Removes the same index from both lists to keep them aligned, then rebinds the rows that
        // shifted: with 5 items and position 1 swiped, the lists drop to 4 and positions 1 to 3
        // are rebound.
        int currentPosition = viewHolder.getAbsoluteAdapterPosition();
        DragImageAdapter dragAdapter = (DragImageAdapter) adapter;
        AppState.savedImages.remove(currentPosition);
        AppState.images.remove(currentPosition);
        dragAdapter.notifyItemRemoved(currentPosition);
        dragAdapter.notifyItemRangeChanged(currentPosition, AppState.savedImages.size() - currentPosition);
    }

    @Override
    public boolean isLongPressDragEnabled()
    {
        return true;
    }

    @Override
    public boolean isItemViewSwipeEnabled()
    {
        return true;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull
            RecyclerView.ViewHolder viewHolder)
    {
        // Grid layouts allow dragging in all four directions and no swipe, since the swipe flags
        // are 0; linear layouts allow vertical drag and horizontal swipe.
        int dragFlags;

        // allow movement only in a specific direction based on the layout manager.
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager)
        {
             dragFlags = ItemTouchHelper.DOWN | ItemTouchHelper.UP | ItemTouchHelper.LEFT
                            | ItemTouchHelper.RIGHT;
             return makeMovementFlags(dragFlags, 0);
        } else
        {
            dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
            int swipeFlags = ItemTouchHelper.START | ItemTouchHelper.END;
            return makeMovementFlags(dragFlags, swipeFlags);
        }
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView,
                          @NonNull RecyclerView.ViewHolder viewHolder1,
                          @NonNull RecyclerView.ViewHolder viewHolder2)
    {
        // Refuses to drop onto a row of a different view type, so ItemTouchHelper keeps looking
        // for another target.
        if (viewHolder1.getItemViewType() != viewHolder2.getItemViewType())
        {
            return false;
        }

        //Get the view holder's and target's positions in the recycler view.
        int fromPos = viewHolder1.getAbsoluteAdapterPosition();
        int toPos = viewHolder2.getAbsoluteAdapterPosition();

        // Move the item step by step in both shared lists, then tell the adapter.
        DragImageAdapter dragAdapter = (DragImageAdapter) adapter;
        // Adjacent swaps shift the rows in between by one rather than exchanging the ends: moving
        // 1 to 4 swaps (1,2), (2,3), (3,4), leaving the old items 2 to 4 at 1 to 3.
        if (fromPos < toPos)
        {
            for (int i = fromPos; i < toPos; i++)
            {
                Collections.swap(AppState.savedImages, i, i + 1);
                Collections.swap(AppState.images, i, i + 1);
            }
        } else
        {
            for (int i = fromPos; i > toPos; i--)
            {
                Collections.swap(AppState.savedImages, i, i - 1);
                Collections.swap(AppState.images, i, i - 1);
            }
        }
        dragAdapter.notifyItemMoved(fromPos, toPos);
        return true;
    }

    @Override
    public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView,
                            @NonNull RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive)
    {
        if(actionState == ItemTouchHelper.ACTION_STATE_SWIPE)
        {
            // Fades the row as it slides: with a 400-pixel-wide row and dX of -100, alpha is 1 -
            // 100/400 = 0.75, reaching 0 at full width; translation is set here because the
            // default drawing is skipped for swipes.
            final float alpha = 1 - Math.abs(dX) / viewHolder.itemView.getWidth();
            viewHolder.itemView.setAlpha(alpha);
            viewHolder.itemView.setTranslationX(dX);
        } else
        {
         super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        }
    }

    @Override
    public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder)
    {
        super.clearView(recyclerView, viewHolder);
        // Restores full opacity so a recycled view does not keep a swipe's fade, and clears the
        // highlight set in onSelectedChanged.
        viewHolder.itemView.setAlpha(1.0f);
        if (viewHolder instanceof TouchViewHolder)
        {
            ImageViewHolder ImageViewHolder = (ImageViewHolder) viewHolder;
            ImageViewHolder.itemView.setBackgroundColor(Color.TRANSPARENT);
        }
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // Highlights the row in light gray when a drag or swipe begins; clearView removes it when
        // the gesture ends.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE)
        {
            if (viewHolder instanceof TouchViewHolder)
            {
                ImageViewHolder ImageViewHolder = (ImageViewHolder) viewHolder;
                ImageViewHolder.itemView.setBackgroundColor(Color.LTGRAY);
            }
        }
        super.onSelectedChanged(viewHolder, actionState);
    }
}
