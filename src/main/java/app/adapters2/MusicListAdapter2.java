/*
 * Lists music tracks from a caller-supplied list. Each row shows the track name, its length
 * formatted as hh:mm:ss, artwork loaded by Glide from the track's URI, and a checkbox whose
 * drawable depends on whether the track is online. The artwork placeholder comes from
 * MusicActivity.instance's icon list, so that activity must exist while rows bind.
 */
package app.adapters2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.Random;

import ph.talrolor.photoslideshowwithmusic.R;
import ph.talrolor.photoslideshowwithmusic.act.MusicActivity;
import ph.talrolor.photoslideshowwithmusic.model.MusicInfo;

public final class MusicListAdapter2 extends RecyclerView.Adapter {
    public final Context context;
    public final ArrayList<MusicInfo> items;
    public final Random random;
    public static ConnectivityListener activeSelection;
    
    public MusicListAdapter2(final FragmentActivity context, final ArrayList list) {
        super();
        this.context = (Context) context;
        this.items = list;
        this.random = new Random();
    }
    
    @Override()
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int viewType) {
        return (RecyclerView.ViewHolder) new MusicItemHolder(this, LayoutInflater.from(this.context).inflate(R.layout.music_item_layout, viewGroup, false));
    }
    
    @Override()
    public final void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        final MusicItemHolder musicItemHolder = (MusicItemHolder) viewHolder;
        final ArrayList<MusicInfo> items = this.items;
        // A null name leaves the title view as it was.
        if (items.get(position).Mname != null) {
            musicItemHolder.title.setText((CharSequence) items.get(position).Mname);
        }
        final long duration = items.get(position).duration;
        final long hours = duration / 3600000L;
        final long totalMinutes = duration / 60000L;
        // totalMinutes counts all minutes, not the minutes left after whole hours. So seconds is
        // the remainder after whole minutes, and the minutes shown are reduced with % 60 below.
        final long seconds = (duration - 60L * totalMinutes * 1000L) / 1000L;
        // Duration shown as hh:mm:ss
        final String hourText = (hours < 10L ? "0" : "") + hours + ":";
        String durationLabel;
        // For 3,725,000 ms: hours is 1, totalMinutes is 62 and seconds is 5, which gives 01:02:05.
        // Hours get a leading zero only below 10, so 100 hours prints as 100.
        if (totalMinutes % 60L < 10L) {
            durationLabel = hourText + "0" + totalMinutes % 60L + ":";
        }
        else {
            durationLabel = hourText + totalMinutes % 60L + ":";
        }
        if (seconds < 10L) {
            durationLabel = durationLabel + "0" + seconds;
        }
        else {
            durationLabel = durationLabel + seconds;
        }
        if (durationLabel != null) {
            musicItemHolder.durationText.setText((CharSequence) durationLabel);
        }
        // A new random placeholder index is drawn on each bind, so the same row can show a
        // different placeholder icon after it rebinds.
        final int nextInt = this.random.nextInt(MusicActivity.instance.iconResIds.length);
        Glide.with(this.context).load(((MusicInfo) items.get(position)).getUri()).placeholder(MusicActivity.instance.iconResIds[nextInt]).into(musicItemHolder.typeIcon);
        if (items.get(position).isOnline) {
            musicItemHolder.selectIcon.setImageResource(R.drawable.custom_check_box_online);
        }
        else {
            musicItemHolder.selectIcon.setImageResource(R.drawable.custom_check_box);
        }
    }
    
    @Override()
    public final int getItemCount() {
        return this.items.size();
    }
}
