/*
 * Feeds the drag-to-reorder image list from the static AppState.savedImages list, so both binding
 * and item count read that shared list. Each bound row gets a number badge, a Glide thumbnail, and
 * edit and remove buttons wired to ImageItemClickListener with modes 0 and 1. It also gets a tap
 * handler and a long-press that starts a drag through the host DragActivity.
 */
package app.adapters2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.ObjectKey;

import java.io.File;

import app.slideshow.data.AppState;
import app.touch.TouchAdapter;
import app.touch.TouchHost;
import ph.talrolor.photoslideshowwithmusic.R;
import ph.talrolor.photoslideshowwithmusic.act.DragActivity;
import ph.talrolor.photoslideshowwithmusic.imagepicker.model.Image;
import app.ui.ClickHandler;

public final class DragImageAdapter extends RecyclerView.Adapter implements TouchAdapter {
    public final Context context;
    public final TouchHost host;

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int index) {
        ImageViewHolder holder = (ImageViewHolder) viewHolder;
        Image image = (Image) AppState.savedImages.get(index);
        // The badge is the position plus one, so index 0 shows 1.
        holder.indexText.setText("" + (index + 1));
        // The signature is keyed on the file's last-modified time, so Glide reloads an image whose
        // file changed at the same path instead of serving its cached copy.
        RequestOptions options = new RequestOptions().signature(new ObjectKey(new File(image.path).lastModified())).placeholder(2131231409).error(2131231626);

        Glide.with(this.context).load(image.path).apply(options).into(holder.thumbnail);
        View buttonView = holder.editButton;
        Button button = ((Button) buttonView);
        button.setTag(holder);
        button.setOnClickListener(new ImageItemClickListener(this, holder, 0));
        buttonView = holder.removeButton;
        button = ((Button) buttonView);
        button.setTag(holder);
        button.setOnClickListener(new ImageItemClickListener(this, holder, 1));
        holder.thumbnail.setOnClickListener(new ClickHandler(this, 8));
        holder.thumbnail.setOnLongClickListener(new DragLongClickListener(this, holder));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int index) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.drag_item_layout, viewGroup, false);
        return (RecyclerView.ViewHolder) (new ImageViewHolder(itemView));
    }

    @Override
    public final int getItemCount() {
        return AppState.savedImages.size();
    }

    /**
     * The host must be a DragActivity because DragLongClickListener casts it to reach its touch
     * helper.
     */
    public DragImageAdapter(DragActivity context, DragActivity host) {
        this.context = context;
        this.host = host;
    }
}
