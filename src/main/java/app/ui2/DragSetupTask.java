/*
 * Wires up the drag-to-reorder image grid on DragActivity. doInBackground does no work and only
 * returns true, so the task's effect lies in onPostExecute, which runs on the main thread. There
 * the RecyclerView gets a DragImageAdapter, a grid layout manager and an ItemTouchHelper whose
 * callback wraps that same adapter.
 */
package app.ui2;

import android.os.AsyncTask;

import androidx.recyclerview.widget.ItemTouchHelper;

import app.adapters2.DragImageAdapter;
import app.touch.ItemTouchCallback;
import ph.talrolor.photoslideshowwithmusic.act.DragActivity;
import ph.talrolor.photoslideshowwithmusic.utils.WrapContentGridLayoutManager;

public final class DragSetupTask extends AsyncTask<Void, Void, Boolean> {
    public final DragActivity activity;

    public DragSetupTask(final DragActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    public final Boolean doInBackground(final Void ... voids) {
        return true;
    }

    @Override
    public final void onPostExecute(final Boolean aBoolean) {
        super.onPostExecute(aBoolean);
        this.activity.imageAdapter = new DragImageAdapter(DragActivity.instance, DragActivity.instance);
        this.activity.imageRecycler.setHasFixedSize(true);
        this.activity.imageRecycler.setAdapter(this.activity.imageAdapter);
        this.activity.imageRecycler.setLayoutManager(new WrapContentGridLayoutManager(DragActivity.instance));
        // The touch callback is built around the adapter just set on imageRecycler. The helper is
        // stored in activity.touchHelper as it is attached to that same RecyclerView.
        final ItemTouchCallback touchCallback = new ItemTouchCallback(this.activity.imageAdapter);
        (this.activity.touchHelper = new ItemTouchHelper(touchCallback)).attachToRecyclerView(this.activity.imageRecycler);
    }
}
