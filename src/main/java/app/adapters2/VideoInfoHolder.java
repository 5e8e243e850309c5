/*
 * Holds one row of VideoListAdapter and wires its clicks. The title gets VideoInfoClickListener
 * action 0 and the play icon action 1; both run the same check. The play icon is not kept as a
 * field, since only its listener is set.
 */
package app.adapters2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ph.talrolor.photoslideshowwithmusic.R;

public final class VideoInfoHolder extends RecyclerView.ViewHolder
{
    public final VideoListAdapter adapter;
    public final TextView title;
    public final TextView durationText;
    public final ImageView thumbnail;

    public VideoInfoHolder(VideoListAdapter videoListAdapter, View itemView)
    {
        super(itemView);
        adapter = videoListAdapter;
        title = (TextView)itemView.findViewById(R.id.textView_title);
        durationText = (TextView)itemView.findViewById(R.id.textView_duration);
        View selectIcon = (ImageView)itemView.findViewById(R.id.img_play);
        thumbnail = (ImageView)itemView.findViewById(R.id.img_thumb);
        title.setOnClickListener(new VideoInfoClickListener(this, 0));
        selectIcon.setOnClickListener(new VideoInfoClickListener(this, 1));
    }
}
