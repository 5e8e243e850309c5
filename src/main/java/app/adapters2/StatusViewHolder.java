/*
 * Holds the views of one saved-video row and shows its delete and share buttons. It wires the
 * delete button to a ClickDispatcher created with this holder, the adapter and code 2.
 */
package app.adapters2;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import ph.talrolor.photoslideshowwithmusic.R;

public final class StatusViewHolder extends RecyclerView.ViewHolder {
    /**
     * The adapter is kept so that code holding only this holder can reach the adapter's item list,
     * as DialogButtonClickListener does.
     */
    public final StatusListAdapter adapter;
    public final CardView card;
    public final TextView nameText;
    public final RelativeLayout itemLayout;
    public final ImageView thumbnail;


    public StatusViewHolder(StatusListAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        card = view.findViewById(R.id.card);
        thumbnail = view.findViewById(R.id.MusicImage);

        ImageView deleteButton = (ImageView) view.findViewById(R.id.delete_video);
        deleteButton.setVisibility(View.VISIBLE);

        ImageView share = (ImageView) view.findViewById(R.id.share_video);
        share.setVisibility(View.VISIBLE);
        nameText = (TextView) view.findViewById(R.id.song_name);

        RelativeLayout layout = (RelativeLayout) view.findViewById(R.id.song_name_layout);
        itemLayout = (RelativeLayout) view.findViewById(R.id.all_layout);
        // The dispatcher keeps this holder in its holder field. DialogButtonClickListener later
        // casts it back to StatusViewHolder to find the row to delete.
        deleteButton.setOnClickListener(new ClickDispatcher(this, adapter, 2));

    }
}
