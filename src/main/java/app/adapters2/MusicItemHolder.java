/*
 * Holds one row of MusicListAdapter2 and keeps the adapter so listeners read adapter.items when
 * clicked. The title gets MusicItemClickListener action 0 and the play icon action 1. The text and
 * icon views are filled in by the adapter's bind.
 */
package app.adapters2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ph.talrolor.photoslideshowwithmusic.R;

public final class MusicItemHolder extends RecyclerView.ViewHolder
{
    public final MusicListAdapter2 adapter;
    public final TextView title;
    public final TextView durationText;
    public final ImageView typeIcon;
    public final ImageView selectIcon;

    public MusicItemHolder(MusicListAdapter2 musicListAdapter, View view)
    {
        super(view);
        this.adapter = musicListAdapter;
        this.title = view.findViewById(R.id.textView_title);
        this.durationText = view.findViewById(R.id.textView_duration);
        this.selectIcon = view.findViewById(R.id.img_play);
        this.typeIcon = view.findViewById(R.id.img_thumb);
        this.title.setOnClickListener(new MusicItemClickListener(this, 0));
        this.selectIcon.setOnClickListener(new MusicItemClickListener(this, 1));
    }
}
