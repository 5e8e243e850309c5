/*
 * RecyclerView adapter that lists a leading Mix row and then one row per Transition, each with a
 * GIF thumbnail that Glide loads from the app's assets. The row equal to the shared
 * AppState.selectedTransitionRow gets a highlight background, and premium transitions show a
 * badge. Each row's click goes to a ClickDispatcher built with this adapter, the holder and kind
 * 10.
 */
package app.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import ph.talrolor.photoslideshowwithmusic.slideshow.model.Transition;

import app.adapters2.ClickDispatcher;

import app.slideshow.data.AppState;

import app.slideshow.internal.ExportProgressListener;

public final class TransitionAdapter extends RecyclerView.Adapter
{

    public final Context context;

    public final ExportProgressListener listener;


    public final List transitions;

    public TransitionAdapter(Context context1, List list, ExportProgressListener exportprogresslistener)
    {
        context = context1;
        transitions = list;
        listener = exportprogresslistener;
    }

    public void onBindViewHolder(RecyclerView.ViewHolder viewholder, int i)
    {
        TransitionViewHolder transitionviewholder = (TransitionViewHolder)viewholder;
        TextView textview = transitionviewholder.label;
        // Position 0 is the mixed entry; transitions start at position 1.
        int j = i - 1;
        String transitionName;
        if (i == 0)
        {
            textview.setText("Mix");
            transitionName = "default";
        }
        else
        {
            // The label is E followed by the row number, so row 3 shows "E3".
            textview.setText((new StringBuilder("E")).append(i).toString());
            Transition transition = (Transition)transitions.get(j);
            // The thumbnail file name is the name in lower case with spaces and commas turned into
            // underscores, so "Fade In, Slow" becomes "fade_in__slow".
            transitionName = transition.mName.toLowerCase().replaceAll(" ", "_");
            transitionName = transitionName.replaceAll(",", "_");
            Log.d("Transition Name", transition.mName);
            // An isPremium value of 0 hides the badge; any other value shows it.
            if (transition.getIsPremium() == 0)
            {
                transitionviewholder.premiumBadge.setVisibility(8);
            } else
            {
                transitionviewholder.premiumBadge.setVisibility(0);
            }
        }
        // selectedTransitionRow is compared with the row, not the list index, so 0 highlights Mix.
        if (AppState.selectedTransitionRow == i)
        {
            transitionviewholder.itemLayout.setBackgroundResource(2131231730);
        } else
        {
            // The background is cleared because holders are reused, and a reused holder could
            // otherwise keep an earlier highlight.
            transitionviewholder.itemLayout.setBackground(null);
        }
        // The path is built from the TransitionThumbs asset folder, the transition name and the
        // .gif suffix; the Mix row uses the name "default".
        String thumbnailPath = android.support.v4.media.a_2.h("file:///android_asset/TransitionThumbs/", transitionName, ".gif");
        com.bumptech.glide.Glide.with(context).load(thumbnailPath).into(transitionviewholder.thumbnail);
        ClickDispatcher clickdispatcher = new ClickDispatcher(this, transitionviewholder, 10 );
        transitionviewholder.itemLayout.setOnClickListener(clickdispatcher);
    }

    public int getItemCount()
    {
        // One extra row for Mix, so an empty transition list still shows one row.
        return transitions.size()+1;
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewgroup, int i)
    {
        return new TransitionViewHolder(LayoutInflater.from(context).inflate(2131558539, viewgroup, false));
    }
}
