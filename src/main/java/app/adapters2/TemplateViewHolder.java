/*
 * Looks up the card, thumbnail, name text and whole-row layout of one template row and keeps them
 * for binding. It sets no visibility or listeners itself; ThemeItemClickListener reads this
 * holder's position when a template is tapped.
 */
package app.adapters2;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import ph.talrolor.photoslideshowwithmusic.R;

public final class TemplateViewHolder extends RecyclerView.ViewHolder {
    public final CardView card;
    public final TextView nameText;
    public final RelativeLayout itemLayout;
    public final ImageView thumbnail;


    public TemplateViewHolder(View view) {
        super(view);
        card = view.findViewById(R.id.card);
        thumbnail = view.findViewById(R.id.MusicImage);
        nameText = view.findViewById(R.id.song_name);

        // The text and song-name layouts are only looked up into locals; they are not kept.
        ConstraintLayout song_text_layout = (ConstraintLayout) view.findViewById(R.id.text);
        RelativeLayout songNameLayout = (RelativeLayout) view.findViewById(R.id.song_name_layout);
        itemLayout = (RelativeLayout) view.findViewById(R.id.all_layout);
    }
}
