/*
 * Holds one row of MusicListAdapter and wires its clicks: the title gets MusicClickListener action
 * 0 and the play icon action 1. The adapter is kept so each listener reads the current item from
 * adapter.items when clicked, rather than capturing an item at bind time.
 */
package app.adapters2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ph.talrolor.photoslideshowwithmusic.R;

public final class MusicHolder extends RecyclerView.ViewHolder
{
    public final MusicListAdapter adapter;
    public final TextView title;
    public final TextView durationText;
    public final ImageView typeIcon;
    public final ImageView selectIcon;

    public MusicHolder(MusicListAdapter musicListAdapter, View itemView)
    {
        super(itemView);
        adapter = musicListAdapter;
        title = (TextView)itemView.findViewById(R.id.textView_title);
        durationText = (TextView)itemView.findViewById(R.id.textView_duration);
        selectIcon = (ImageView)itemView.findViewById(R.id.img_play);
        typeIcon = (ImageView)itemView.findViewById(R.id.img_thumb);
        title.setOnClickListener(new MusicClickListener(this, 0));
        selectIcon.setOnClickListener(new MusicClickListener(this, 1));
    }

}
