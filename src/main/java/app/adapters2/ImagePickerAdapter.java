/*
 * Lists the theme's image slots as ImageJsonDataMaster entries. Each slot shows its chosen photo
 * if it has one and its template image otherwise. The highlighted slot is read from
 * ThemeImagePickerActivity.instance.selectPosition on every bind, so that activity must exist
 * while the list is shown, and a selection change only shows after a rebind.
 */
package app.adapters2;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import ph.talrolor.photoslideshowwithmusic.R;
import ph.talrolor.photoslideshowwithmusic.act.ThemeImagePickerActivity;
import ph.talrolor.photoslideshowwithmusic.model.ImageJsonDataMaster;

public final class ImagePickerAdapter extends RecyclerView.Adapter
{
    public final Context context;
    public final ArrayList items;

    public ImagePickerAdapter(Context context, ArrayList arrayList)
    {
        this.context = context;
        this.items = arrayList;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position)
    {
        ImagePickerHolder imagePickerHolder = (ImagePickerHolder)holder;
        // A null selected path means the slot is still empty, so the template image is shown with
        // both overlay icons. Once a path is set, the photo replaces it and the icons are hidden.
        // Both branches set visibility, so a recycled row never keeps the other state.
        if(((ImageJsonDataMaster)items.get(position)).getSelectedPath()==null) {
            Glide.with(this.context).load(((ImageJsonDataMaster) items.get(position)).getImagePath()).into(imagePickerHolder.thumbnail);
            imagePickerHolder.selectIcon.setVisibility(View.VISIBLE);
            imagePickerHolder.checkIcon.setVisibility(View.VISIBLE);
        }
        else {
            Glide.with(this.context).load(((ImageJsonDataMaster) items.get(position)).getSelectedPath()).into(imagePickerHolder.thumbnail);
            imagePickerHolder.selectIcon.setVisibility(View.GONE);
            imagePickerHolder.checkIcon.setVisibility(View.GONE);
        }

        // Background works the same way: the selected slot gets the drawable and every other row
        // is reset to white, which clears a highlight left on a recycled row.
        if(ThemeImagePickerActivity.instance.selectPosition==position)
            imagePickerHolder.container.setBackgroundResource(R.drawable.background_of_linear);
        else
            imagePickerHolder.container.setBackgroundColor(Color.WHITE);

        // A new ClickDispatcher with action 1 is attached on every bind, replacing the one left on
        // the recycled card.
        imagePickerHolder.cardView.setOnClickListener(new ClickDispatcher(this, imagePickerHolder,1));
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ImagePickerHolder(LayoutInflater.from(context).inflate(R.layout.image_viewe_layout, parent, false));
    }
}
