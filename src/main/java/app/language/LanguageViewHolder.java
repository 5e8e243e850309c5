/*
 * Caches the title, flag, check icon and container views of one language row. They are looked up
 * once when the holder is built, so binding does not repeat findViewById. An id missing from the
 * inflated layout leaves its field null.
 */
package app.language;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.talroza.apero.languageopen.R;

public final class LanguageViewHolder extends RecyclerView.ViewHolder {
    public final TextView titleView;
    public final ImageView flagView;
    public final ImageView checkView;
    public final ConstraintLayout itemContainer;

    public LanguageViewHolder(@NonNull View itemView) {
        super(itemView);
        titleView = itemView.findViewById(R.id.tv_title_language);
        flagView = itemView.findViewById(R.id.icon_flag);
        checkView = itemView.findViewById(R.id.img_select);
        itemContainer=itemView.findViewById(R.id.rl_item_language);
    }
}
