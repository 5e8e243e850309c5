/*
 * Shows music tracks as MusicInfo rows, each with a title, an hh:mm:ss duration, a Glide thumbnail
 * and an action icon chosen by isOnline. Rows are MusicHolder instances, whose listeners read this
 * adapter's items by position. A replaced list therefore needs a notify call before clicks and
 * rows agree again.
 */
package app.adapters2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.util.ArrayList;
import java.util.Random;

import ph.talrolor.photoslideshowwithmusic.R;
import ph.talrolor.photoslideshowwithmusic.act.MusicActivity;
import ph.talrolor.photoslideshowwithmusic.model.MusicInfo;

public final class MusicListAdapter extends RecyclerView.Adapter
{
    public final Context context;
    /**
     * Not final, so the list can be swapped; getItemCount and the click handlers read whichever
     * list is current.
     */
    public ArrayList items;
    public final Random random;

    public MusicListAdapter(FragmentActivity fragmentActivity, ArrayList arrayList)
    {
        context = fragmentActivity;
        items = arrayList;
        random = new Random();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position)
    {
        MusicHolder musicHolder = (MusicHolder)viewHolder;
        // A null name leaves the title unchanged, which on a recycled row is the previous track's
        // text.
        if (((MusicInfo)items.get(position)).Mname != null) {
            musicHolder.title.setText(((MusicInfo)items.get(position)).Mname);
        }

        // The duration is in milliseconds, and minute counts total minutes, shown mod 60 after the
        // hour. For example, 3,725,000 ms gives hour 1, minute 62 and second (3,725,000 −
        // 3,720,000) / 1000 = 5, shown as 01:02:05.
        long duration = ((MusicInfo)items.get(position)).duration;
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
            musicHolder.durationText.setText(durationLabel);
        }

        // A random placeholder from MusicActivity.instance.iconResIds is picked on every bind, so
        // it can change when a row is rebound. The array must not be empty, or nextInt throws.
        int index = random.nextInt(MusicActivity.instance.iconResIds.length);
        ((RequestBuilder)Glide.with(this.context).load(((MusicInfo)items.get(position)).getUri()).placeholder(MusicActivity.instance.iconResIds[index])).into(musicHolder.typeIcon);
        // Online tracks get the download icon and others the play icon; both branches set it, so
        // recycled rows are always updated.
        if (((MusicInfo)items.get(position)).isOnline) {
            musicHolder.selectIcon.setImageResource(R.drawable.ic_download_n);
        } else {
            musicHolder.selectIcon.setImageResource(R.drawable.ic_play);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        return new MusicHolder(this, LayoutInflater.from(context).inflate(R.layout.music_list, parent, false));
    }

    @Override
    public int getItemCount()
    {
        return this.items.size();
    }
}
