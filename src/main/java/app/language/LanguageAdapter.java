/*
 * Shows the language choices in a RecyclerView, one row per LanguageItem. Each row is inflated
 * from the item layout and then bound with the item's name, its flag drawable, a fixed background
 * and a check icon chosen from its selected flag. Every row gets a click listener holding the
 * adapter, the item and the position, which it uses to update the selection and the listener
 * activity.
 */
package app.language;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.RecyclerView;

import com.talroza.apero.languageopen.R;

import java.util.ArrayList;
import java.util.List;

public final class LanguageAdapter extends RecyclerView.Adapter<LanguageViewHolder> {

    /**
     * This is the caller's own list, not a copy, so click handlers change selection directly on
     * the items shown here.
     */
    public final List<LanguageItem> languages;
    public final Context context;
    public final LanguageSelectListener listener;

    public LanguageAdapter(Context context, ArrayList<LanguageItem> items, LanguageSelectListener listener) {
        this.context = context;
        this.languages = items;
        this.listener = listener;
    }



    @NonNull
    @Override
    public LanguageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_language_first_open_app, parent, false);
        return new LanguageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull LanguageViewHolder holder, int position) {
        LanguageItem language = languages.get(position);
        holder.titleView.setText(language.name);

        int flagResId = language.flagRes;
        Drawable flagDrawable = AppCompatResources.getDrawable(context, flagResId);

        holder.flagView.setImageDrawable(flagDrawable);

        int backgroundResId = LanguageConstants.bannerBackground;


        holder.itemContainer.setBackgroundResource(backgroundResId);
        // Update check icon
        if (language.selected) {
            holder.checkView.setImageResource(LanguageConstants.checkIconRes);
        } else {
            holder.checkView.setImageResource(LanguageConstants.unselectedIconRes);
        }

        // Set click listener
        holder.itemView.setOnClickListener(new LanguageItemClickListener(this, language, position));
    }

    @Override
    public int getItemCount() {
        return languages.size();
    }
}
