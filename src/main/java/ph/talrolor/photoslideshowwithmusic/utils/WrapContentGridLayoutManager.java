package ph.talrolor.photoslideshowwithmusic.utils;

import android.content.Context;
import android.util.Log;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The three-column grid of the picked photos (DragActivity); like WrapContentLinearLayoutManager it
 * logs an adapter inconsistency during layout instead of crashing.
 */
public class WrapContentGridLayoutManager extends GridLayoutManager {
    public static final int SPAN_COUNT = 3;

    public WrapContentGridLayoutManager(Context context) {
        super(context, SPAN_COUNT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            Log.e("WrapContentGridLM", "inconsistent adapter data", e);
        }
    }

    @Override
    public boolean supportsPredictiveItemAnimations() {
        return false;
    }
}
