/*
 * Lists device videos as VideoInfo rows, each with a name, an hh:mm:ss duration and a Glide
 * thumbnail loaded from the item's Uri. Rows are VideoInfoHolder instances. Their listeners look
 * up items here by position when clicked, then run the usability check.
 */
package app.adapters2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import ph.talrolor.photoslideshowwithmusic.R;
import ph.talrolor.photoslideshowwithmusic.model.VideoInfo;

public final class VideoListAdapter extends RecyclerView.Adapter
{
    public final Context context;
    /**
     * Not final, so the list can be replaced; the count, the bind and the click handlers all read
     * the current one.
     */
    public ArrayList items;

    public VideoListAdapter(FragmentActivity fragmentActivity, ArrayList arrayList)
    {
        context = fragmentActivity;
        items = arrayList;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position)
    {
        VideoInfoHolder videoInfoHolder = (VideoInfoHolder)viewHolder;

        // A null name keeps whatever title a recycled row already had.
        if (((VideoInfo)items.get(position)).Vname != null) {
            videoInfoHolder.title.setText(((VideoInfo)items.get(position)).Vname);
        }

        // Formatted the same way as the music list: the duration is in milliseconds and total
        // minutes are shown mod 60. For example, 125,000 ms gives hour 0, minute 2 and second 5,
        // shown as 00:02:05.
        long duration = ((VideoInfo)items.get(position)).duration;
        long hour = duration / 3600000L;
        long minute = duration / 60000L;
        long second = (duration - minute * 60L * 1000L) / 1000L;
        String hourPart = (hour < 10L ? "0" : "") + hour + ":";
        String minutePart;
        if (minute % 60L < 10L) {
            minutePart = hourPart + "0" + (minute % 60L) + ":";
        } else {
            minutePart = hourPart + (minute % 60L) + ":";
        }
        String durationLabel;
        if (second < 10L) {
            durationLabel = minutePart + "0" + second;
        } else {
            durationLabel = minutePart + second;
        }
        if (durationLabel != null) {
            videoInfoHolder.durationText.setText(durationLabel);
        }

        // The thumbnail is loaded from the item's Uri rather than its path.
        Glide.with(this.context).load(((VideoInfo)items.get(position)).getUri()).into(videoInfoHolder.thumbnail);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        return new VideoInfoHolder(this, LayoutInflater.from(context).inflate(R.layout.layout_video, parent, false));
    }

    @Override
    public int getItemCount()
    {
        return this.items.size();
    }
}
