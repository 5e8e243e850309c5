/*
 * Loads more themes when the list can no longer scroll down: each scroll event at the bottom
 * increments currentPage and asks the activity to load that page from currentOffset.
 */
package app.ui2;

import androidx.recyclerview.widget.RecyclerView;

import ph.talrolor.photoslideshowwithmusic.act.ThemesDisplayActivity;

public final class ThemesScrollListener extends RecyclerView.OnScrollListener
{

    public final ThemesDisplayActivity activity;

    public ThemesScrollListener(final ThemesDisplayActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onScrolled(final RecyclerView recyclerView, final int dx, final int dy)
    {
        super.onScrolled(recyclerView, dx, dy);
         if (!recyclerView.canScrollVertically(1))
        {
            ThemesDisplayActivity augmentActivity = activity;
             // The pre-increment means that when currentPage is 1, page 2 is requested and stored.
             activity.loadThemes(augmentActivity.currentOffset, ++augmentActivity.currentPage, false);
        }
    }

}
