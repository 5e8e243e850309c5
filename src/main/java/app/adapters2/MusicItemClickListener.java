/*
 * Click handler for rows of MusicListAdapter2, with both actions doing the same work. Online
 * tracks are played by position through the adapter's static activeSelection, cast to
 * OnlineMusicFragment. Other tracks store their path and name in AppState and go to
 * OnlineMusicFragment.instance.playSong.
 */
package app.adapters2;

import android.view.View;

import app.slideshow.data.AppState;
import app.music.online.OnlineMusicFragment;
import ph.talrolor.photoslideshowwithmusic.model.MusicInfo;

public final class MusicItemClickListener implements View.OnClickListener
{
    public final int action;
    public final MusicItemHolder holder;

    @Override
    public void onClick(View view)
    {
        switch (action) {
            case 0: {

                MusicInfo info = (MusicInfo)holder.adapter.items.get(holder.getAbsoluteAdapterPosition());
                if (info.isOnline ) {
                    // If no selection listener is set, a click on an online track does nothing.
                    ConnectivityListener listener = MusicListAdapter2.activeSelection;
                    if (listener != null) {
                        // playTrack receives the adapter position, not the item, so it must index
                        // the same list as adapter.items.
                        int pos = holder.getAbsoluteAdapterPosition();
                        ((OnlineMusicFragment)listener).playTrack(pos);
                    }
                }
                else
                {
                    AppState.musicPathOrUri = info.Path;
                    AppState.musicDisplayName = info.Mname;
                    OnlineMusicFragment.instance.playSong(info);
                }
                return;

            }
            // Action 1, used by the play icon, repeats action 0 but swallows
            // IndexOutOfBoundsException. A click on a row whose position is no longer in the list
            // is therefore ignored.
            default: {

                try {
                    MusicInfo info = (MusicInfo)holder.adapter.items.get(holder.getAbsoluteAdapterPosition());
                    if (info.isOnline ) {
                        ConnectivityListener listener = MusicListAdapter2.activeSelection;
                        if (listener != null) {
                            int pos = holder.getAbsoluteAdapterPosition();
                            ((OnlineMusicFragment)listener).playTrack(pos);
                        }
                    }
                    else
                    {
                        AppState.musicPathOrUri = info.Path;
                        AppState.musicDisplayName = info.Mname;
                        OnlineMusicFragment.instance.playSong(info);
                    }
                } catch (IndexOutOfBoundsException e) {
                }
            }
        }
    }


    public MusicItemClickListener(MusicItemHolder holder, int action)
    {
        this.action = action;
        this.holder = holder;
    }
}
