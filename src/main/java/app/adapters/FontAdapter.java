/*
 * RecyclerView adapter that shows one row per element of a font list and draws each label in that
 * font. onCreateViewHolder inflates a row into a FontViewHolder. onBindViewHolder sets the label
 * text and typeface, colors the row at selectedIndex differently from the others, and routes row
 * clicks to a ClickDispatcher built with this adapter, the holder and kind 8. selectedIndex is
 * public and is only read in this file.
 */
package app.adapters;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import ph.talrolor.photoslideshowwithmusic.slideshow.TextStickerPickerActivity;

import sg.bigo.ads.R;

import app.adapters2.ClickDispatcher;

import app.slideshow.internal.TextColorPickerListener;

public final class FontAdapter extends RecyclerView.Adapter
{

    public final AssetManager assets;

    public final Context context;

    public ArrayList fonts;

    public final TextColorPickerListener listener;

    public int selectedIndex;

    public FontAdapter(TextStickerPickerActivity textStickerPickerActivity, ArrayList arraylist, TextColorPickerListener textcolorpickerlistener)
    {
        // This empty list is replaced three lines later, so fonts ends up as the caller's own list
        // object.
        fonts = new ArrayList<>();
        selectedIndex = 0;
        context = textStickerPickerActivity;
        fonts = arraylist;
        listener = textcolorpickerlistener;
        // Assets are fetched once here and reused by every bind that loads a font file.
        assets = textStickerPickerActivity.getAssets();
    }

    public void onBindViewHolder(RecyclerView.ViewHolder viewholder, int i)
    {
        FontViewHolder fontviewholder = (FontViewHolder)viewholder;
        // Position 0 is the system default font; other positions load a font file from the assets.
        if (i == 0)
        {
            fontviewholder.label.setText("Default");
            fontviewholder.label.setTypeface(Typeface.DEFAULT);
        } else
        {
            // Every non-default row shows the same text, so only the typeface tells these rows
            // apart.
            fontviewholder.label.setText("Fonts");
            // Element i names a file in the Font asset folder, for example "a.ttf" becomes
            // "Font/a.ttf".
            String fontPath = (new StringBuilder("Font/")).append((String)fonts.get(i)).toString();
            Typeface typeface = Typeface.createFromAsset(assets, fontPath);
            fontviewholder.label.setTypeface(typeface);
        }
        // Selection is matched by adapter position, so selectedIndex 0 highlights the Default row.
        if (selectedIndex == i)
        {
            fontviewholder.label.setTextColor(context.getResources().getColor(2131099856));
        } else
        {
            fontviewholder.label.setTextColor(context.getResources().getColor(R.color.white));
        }
        fontviewholder.itemLayout.setOnClickListener(new ClickDispatcher(this, fontviewholder, 8 ));
    }

    public int getItemCount()
    {
        // Element 0 is counted as a row, but its value is never read because that row shows
        // Default.
        return fonts.size();
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewgroup, int i)
    {
        return new FontViewHolder(LayoutInflater.from(context).inflate(2131558595, viewgroup, false));
    }
}
