/*
 * Shows a grid of saved videos from a caller-supplied list of StatusListModel. Each bound row gets
 * an entry animation and a hidden name label. Its thumbnail is sized to about half the screen
 * width and loaded by Glide with rounded corners, and a tap opens the preview through
 * OpenPreviewClickListener. The delete button is wired separately, in StatusViewHolder's
 * constructor.
 */
package app.adapters2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

import app.slideshow.data.AppState;
import ph.talrolor.photoslideshowwithmusic.R;
import ph.talrolor.photoslideshowwithmusic.model.StatusListModel;

public final class StatusListAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final List<StatusListModel> items;

    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        StatusViewHolder holder = (StatusViewHolder) viewHolder;
        StatusListModel model = (StatusListModel) this.items.get(position);
        View cardView = holder.card;
        Context context = this.context;
        // The translate animation is attached again on every bind.
        cardView.setAnimation(AnimationUtils.loadAnimation(context, R.anim.translate_anim));
        holder.nameText.setText(model.fileName);
        holder.nameText.setVisibility(View.GONE);
        // Two thumbnails per row
        int mgn = AppState.getScreenWidth(context) / 2 - AppState.dpToPxValue(4);
        // The width is half the screen minus 4 dp. For example, on a 1080 px screen where 4 dp
        // comes to 12 px, that gives 528 px.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(mgn, -2);
        holder.thumbnail.setLayoutParams(params);
        BaseRequestOptions<RequestOptions> baseOptions = new RequestOptions();
        // The corner radius is 8 dp, converted to pixels through AppState.dpToPxValue.
        Transformation<Bitmap>[] transformations = new Transformation[]{new RoundedCorners(AppState.dpToPxValue(8))};
        RequestOptions options = baseOptions.transform(new MultiTransformation<Bitmap>(transformations));
        Glide.with(context).load(model.getUri()).apply(options).into(holder.thumbnail);
        OpenPreviewClickListener openPreviewClickListener = new OpenPreviewClickListener(this, holder);
        // The listener reads the holder's position when clicked, not when bound, so it follows the
        // item after rows move.
        holder.itemLayout.setOnClickListener(openPreviewClickListener);

    }

    public final int getItemCount() {
        return this.items.size();
    }

    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View itemView = LayoutInflater.from(this.context).inflate(R.layout.audio_song_album_art, viewGroup, false);
        return (RecyclerView.ViewHolder)(new StatusViewHolder(this, itemView));
    }

    public StatusListAdapter(Context context, List<StatusListModel> items) {
        this.context = context;
        this.items = items;
    }
}
