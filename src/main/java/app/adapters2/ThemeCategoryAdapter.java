/*
 * Shows theme categories as CategoryDataModel rows, each with a name, a Glide-loaded image and a
 * check mark on the one selected row. selectedPosition starts at 0 and is only read here. Because
 * it is public, setting it and rebinding moves the highlight: the selected row is drawn white with
 * its check shown, and the rest are grey.
 */
package app.adapters2;

import android.content.Context;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import ph.talrolor.photoslideshowwithmusic.R;
import ph.talrolor.photoslideshowwithmusic.act.ThemesDisplayActivity;
import ph.talrolor.photoslideshowwithmusic.model.CategoryDataModel;

public final class ThemeCategoryAdapter extends RecyclerView.Adapter
{
    public final Context context;
    public final ArrayList items;
    public int selectedPosition;

    public ThemeCategoryAdapter(ThemesDisplayActivity activity, ArrayList arrayList)
    {
        this.context = activity;
        items = arrayList;
        selectedPosition = 0;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position)
    {
        CategoryViewHolder viewHolder = (CategoryViewHolder)holder;
        // A fresh animation is loaded and set on each bind, so rows animate again whenever they
        // are rebound while scrolling.
        android.view.animation.Animation animation = AnimationUtils.loadAnimation(this.context, R.anim.category_item_anim);
        viewHolder.container.setAnimation(animation);

        viewHolder.nameText.setText(((CategoryDataModel)items.get(position)).getName());
        if (position % 2 == 0)
            new LinearGradient(0.0F, 0.0F, (float)viewHolder.nameText.getWidth(), viewHolder.nameText.getTextSize(), new int[]{Color.parseColor("#5c47df"), Color.parseColor("#729eff")}, new float[]{0.0F, 1.0F}, Shader.TileMode.CLAMP);
        else
            new LinearGradient(0.0F, 0.0F, (float)viewHolder.nameText.getWidth(), viewHolder.nameText.getTextSize(), new int[]{Color.parseColor("#9732a6"), Color.parseColor("#ea6efd")}, new float[]{0.0F, 1.0F}, Shader.TileMode.CLAMP);

        // The image is loaded from the category's URL into the thumbnail, and the colour filter
        // below tints it to match the selection state.
        Glide.with(this.context).load(((CategoryDataModel)items.get(position)).getImageUrl()).into(viewHolder.thumbImage);

        // Both branches set the check visibility, the image tint and the text colour. This keeps a
        // recycled row from carrying the selected look of a previous position.
        if (selectedPosition == position) {
            viewHolder.checkImage.setVisibility(View.VISIBLE);
            viewHolder.thumbImage.setColorFilter(Color.parseColor("#FFFFFF"));

            viewHolder.nameText.setTextColor(Color.parseColor("#FFFFFF"));
        } else {
            viewHolder.checkImage.setVisibility(View.GONE);
            // 969696 is grey, ffffff is white(The select colour)
            viewHolder.thumbImage.setColorFilter(Color.parseColor("#969696"));

            viewHolder.nameText.setTextColor(Color.parseColor("#969696"));
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // Each holder is built from theme_category_layout and receives this adapter.
        return new CategoryViewHolder(this, LayoutInflater.from(this.context).inflate(R.layout.theme_category_layout, parent, false));
    }
}
