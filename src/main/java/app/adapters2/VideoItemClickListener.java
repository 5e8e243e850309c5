/*
 * Handles clicks on a created-video row. Action 0 opens a confirm dialog whose buttons go to
 * DialogClickListener. Other actions open the video in PlayVideoActivity and close the current
 * screen.
 */
package app.adapters2;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import ph.talrolor.photoslideshowwithmusic.R;
import ph.talrolor.photoslideshowwithmusic.act.CreatedActivity;
import ph.talrolor.photoslideshowwithmusic.act.PlayVideoActivity;
import ph.talrolor.photoslideshowwithmusic.model.VideoItem;

public final class VideoItemClickListener implements View.OnClickListener
{
    public final int action;
    public final VideoItemHolder holder;

    @Override
    public void onClick(View view)
    {   switch (action) {
            case 0: {
                final Dialog dialog = new Dialog(holder.adapter.context);
                // Not cancelable, so the dialog closes only through its yes or no button, and both
                // of those dismiss it.
                dialog.setCancelable(false);
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                dialog.setContentView(R.layout.delete_video_dialog);
                // Yes is action 0 (delete) and no is action 1 (dismiss only). Both receive this
                // listener, so the delete can read the holder's position when pressed.
                dialog.findViewById(R.id.dailog_yes).setOnClickListener(new DialogClickListener(this, dialog,0));
                dialog.findViewById(R.id.dailog_no).setOnClickListener(new DialogClickListener(this, dialog,1));
                dialog.show();
                return;
            }
            default: {
                int position = holder.getAbsoluteAdapterPosition();
                // A negative position means the row is no longer bound to an adapter item, so the
                // click is ignored rather than indexing the list with it.
                if (position < 0) {
                    return;
                }
                VideoItem item = (VideoItem)NativeAdBinder.videoItems.get(position);
                NativeAdBinder adapter = holder.adapter;
                Intent intent = new Intent(adapter.context, PlayVideoActivity.class);
                // The video's Uri is passed as a string under the "vpath" key.
                intent.putExtra("vpath", item.getUri().toString());
                Context context = adapter.context;
                // The adapter's context must be a CreatedActivity, because it is cast and finished
                // right after the player is started.
                context.startActivity(intent);
                ((CreatedActivity)context).finish();
            }
        }
    }

    public VideoItemClickListener(VideoItemHolder holder, int action)
    {
        this.action = action;
        this.holder = holder;
    }
}
