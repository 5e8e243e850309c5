/*
 * Handles the two buttons of the delete dialog. Action 0 deletes the video at the parent holder's
 * current position and then closes the dialog; any other action only closes it.
 */
package app.adapters2;

import android.app.Dialog;
import android.view.View;

import ph.talrolor.photoslideshowwithmusic.act.CreatedActivity;
import ph.talrolor.photoslideshowwithmusic.model.VideoItem;

public final class DialogClickListener implements View.OnClickListener
{
    public final int action;
    public final VideoItemClickListener parent;
    public final Dialog dialog;

    @Override
    public void onClick(View view)
    {
        switch (action) {
            case 0: {
                // The position is read when the button is pressed, not when the dialog was built,
                // so it follows rows that moved in the meantime. It indexes the shared static
                // NativeAdBinder.videoItems list and is passed to deleteVideo together with the
                // item.
                int pos = parent.holder.getAbsoluteAdapterPosition();
                VideoItem item = (VideoItem)NativeAdBinder.videoItems.get(pos);
                CreatedActivity.instance.deleteVideo(item, pos);
                dialog.dismiss();
                return;
            }
            default:
                dialog.dismiss();
                return;
        }
    }

    public DialogClickListener(VideoItemClickListener parent, Dialog dialog, int action)
    {
        this.action = action;
        this.parent = parent;
        this.dialog = dialog;
    }
}
