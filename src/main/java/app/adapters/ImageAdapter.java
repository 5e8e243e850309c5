/*
 * RecyclerView adapter that shows one card per image path string and loads each image into an
 * ImageViewHolder with Glide. Each bind makes the card transparent and flat, applies placeholder
 * and error drawables, hides the badge and overlay, and sends card clicks to a ClickDispatcher
 * with kind 9.
 */
package app.adapters;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;

import app.adapters2.ClickDispatcher;

public final class ImageAdapter extends RecyclerView.Adapter
{

    public final Context context;
    public final ArrayList imagePaths;


    public ImageAdapter(Context context1, ArrayList arraylist)
    {
        context = context1;
        // The list is kept by reference, so getItemCount reports its current size.
        imagePaths = arraylist;
    }

    public void onBindViewHolder(RecyclerView.ViewHolder viewholder, int i)
    {
        ImageViewHolder imageviewholder = (ImageViewHolder)viewholder;
        // A zero alpha makes the card background fully transparent.
        imageviewholder.card.setCardBackgroundColor(Color.parseColor("#00000000"));
        CardView card = imageviewholder.card;
        card.setCardElevation(0.0F);
        RequestOptions imagerequestoptions = (RequestOptions)(new RequestOptions()).placeholder(2131231409);

        imagerequestoptions = (RequestOptions)imagerequestoptions.error(2131231626);
        // The path string is parsed into a Uri. Glide shows the placeholder while loading and the
        // error drawable if the load fails.
        com.bumptech.glide.Glide.with(context).load(Uri.parse("" + (String)imagePaths.get(i))).apply(imagerequestoptions).into(imageviewholder.image);
        card.setOnClickListener(new ClickDispatcher(this, imageviewholder, 9 ));
        // 8 is View.GONE, so the badge and overlay are hidden and take up no space in the row.
        imageviewholder.badge.setVisibility(8);
        imageviewholder.overlay.setVisibility(8);
    }
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewgroup, int i)
    {
        return new ImageViewHolder(LayoutInflater.from(context).inflate(2131558568, viewgroup, false));
    }
    public int getItemCount()
    {
        return imagePaths.size();
    }
}
