/*
 * Opens the preview screen for the tapped video and then closes the list screen behind it.
 */
package app.adapters2;

import android.content.Intent;
import android.view.View;

import ph.talrolor.photoslideshowwithmusic.act.CreatedActivity;
import ph.talrolor.photoslideshowwithmusic.act.ThemeVideoPreviewActivity;
import ph.talrolor.photoslideshowwithmusic.model.StatusListModel;

public final class OpenPreviewClickListener implements View.OnClickListener {
    public final StatusListAdapter adapter;
    public final StatusViewHolder holder;

    @Override
    public final void onClick(View view) {
        StatusListAdapter adapter = this.adapter;
        StatusViewHolder holder = this.holder;
        int position = holder.getAbsoluteAdapterPosition();
        // A negative position means the holder is no longer bound to an item, so the click is
        // ignored.
        if (position < 0) {
            return;
        }
        // The preview receives the item's URI as a string under the vpath extra. adapter.context
        // must be a CreatedActivity, because it is cast for the finish call below.
        Intent i = (new Intent(adapter.context, ThemeVideoPreviewActivity.class)).putExtra("vpath", ((StatusListModel) adapter.items.get(position)).getUri().toString());
        adapter.context.startActivity(i);
        ((CreatedActivity) adapter.context).finish();
    }

    public OpenPreviewClickListener(StatusListAdapter adapter, StatusViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }
}
