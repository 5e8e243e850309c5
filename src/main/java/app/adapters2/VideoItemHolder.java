/*
 * Holds one created-video row of NativeAdBinder. The delete icon gets VideoItemClickListener
 * action 0 (confirm and delete) and the play card action 1 (open the player). The adapter is kept
 * so the listeners can reach its context. The delete view is only a local, while the container,
 * thumbnail and cards stay as fields for binding.
 */
package app.adapters2;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import ph.talrolor.photoslideshowwithmusic.R;

public final class VideoItemHolder extends RecyclerView.ViewHolder
{
    public final NativeAdBinder adapter;
    public final RelativeLayout container;
    public final ImageView thumbnail;
    public final CardView playCard;
    public final CardView selectCard;

    public VideoItemHolder(NativeAdBinder adapter, View view)
    {
        super(view);

        this.adapter = adapter;

        container = (RelativeLayout)view.findViewById(R.id.my_crop_container);
        thumbnail = (ImageView)view.findViewById(R.id.video_icon_view);
        View deleteView = (ImageView)view.findViewById(R.id.delete_created_video);
        playCard = (CardView)view.findViewById(R.id.playing_cv);
        selectCard = (CardView)view.findViewById(R.id.select_video_cv);
        deleteView.setOnClickListener(new VideoItemClickListener(this, 0));
        playCard.setOnClickListener(new VideoItemClickListener(this, 1));
    }
}
