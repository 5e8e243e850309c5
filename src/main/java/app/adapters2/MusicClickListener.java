/*
 * Click handler for a local music row. The item is looked up by the holder's position when the
 * click happens. Playing stores the item's path and name in AppState, then asks
 * OfflineMusicFragment.instance to play it.
 */
package app.adapters2;

import android.view.View;

import app.slideshow.data.AppState;
import app.music.online.OfflineMusicFragment;
import ph.talrolor.photoslideshowwithmusic.model.MusicInfo;

public final class MusicClickListener implements View.OnClickListener
{
    public final int action;
    public final MusicHolder holder;

    @Override
    public void onClick(View view)
    {
        switch (action) {
            // Action 0, used by the title, plays the item whatever its isOnline flag says.
            case 0: {
                MusicInfo info = (MusicInfo)holder.adapter.items.get(holder.getAbsoluteAdapterPosition());
                AppState.musicPathOrUri = info.Path;
                AppState.musicDisplayName = info.Mname;
                OfflineMusicFragment.instance.playMusic(info);
                return;
            }
            // Other actions, used by the play icon, only play items not marked online; for an
            // online item this click does nothing.
            default: {
                MusicInfo info = (MusicInfo)holder.adapter.items.get(holder.getAbsoluteAdapterPosition());
                if (!info.isOnline) {
                    AppState.musicPathOrUri = info.Path;
                    AppState.musicDisplayName = info.Mname;
                    OfflineMusicFragment.instance.playMusic(info);
                }
            }
        }
    }

    public MusicClickListener(MusicHolder holder, int action)
    {
        this.action = action;
        this.holder = holder;
    }
}
