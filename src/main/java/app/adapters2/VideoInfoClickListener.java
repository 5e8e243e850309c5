/*
 * Checks a picked video before trimming. The file is opened in a MediaMetadataRetriever and one
 * metadata flag is read; only a "yes" starts VideoTrimmerActivity. The trimmer is started from
 * VideoPickerFragment.instance, so that fragment gets the result under request code 101. Any other
 * answer shows a toast saying the video cannot be used. The chosen path and name are left in
 * AppState for the trimmer. Both actions run the same steps.
 */
package app.adapters2;

import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import app.slideshow.data.AppState;
import app.music.online.VideoPickerFragment;
import ph.talrolor.photoslideshowwithmusic.R;
import ph.talrolor.photoslideshowwithmusic.act.VideoTrimmerActivity;
import ph.talrolor.photoslideshowwithmusic.model.VideoInfo;

public final class VideoInfoClickListener implements View.OnClickListener
{
    public final int action;
    public final VideoInfoHolder holder;

    @Override
    public void onClick(View view)
    {
        switch (action) {
            case 0: {

                VideoListAdapter adapter = holder.adapter;
                // The item is looked up when the click happens, by the holder's position in the
                // adapter's current list.
                VideoInfo info = (VideoInfo)adapter.items.get(holder.getAbsoluteAdapterPosition());
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();

                // An IllegalArgumentException from setDataSource is ignored here, so the check
                // below runs against whatever the retriever then holds.
                try {
                    // API 29+ reads the video through its content Uri
                    if (info.isUri && Build.VERSION.SDK_INT > 28) {
                        // AppState.musicPathOrUri and musicDisplayName are written before the check,
                        // so they change even when the video is then rejected.
                        AppState.musicPathOrUri = info.getUri().toString();
                        retriever.setDataSource(adapter.context, Uri.parse(AppState.musicPathOrUri));
                    } else {
                        // Items without a Uri, and any item on API 28 or lower, are opened by file
                        // path.
                        AppState.musicPathOrUri =  info.VPath;
                        retriever.setDataSource(AppState.musicPathOrUri);
                    }
                } catch (IllegalArgumentException e) {
                }

                AppState.musicDisplayName = info.Vname;

                long duration = info.duration;

                try {

                    // A null metadata value makes equalsIgnoreCase throw. That exception, like any
                    // other in this block, is caught and shows the same toast as a "no" answer.
                    if (retriever.extractMetadata(16).equalsIgnoreCase("yes")) {
                        Fragment _instance = VideoPickerFragment.instance;
                        _instance.startActivityForResult(new Intent(_instance.getActivity(), VideoTrimmerActivity.class), 101);
                    }
                    else
                        Toast.makeText(adapter.context, adapter.context.getString(R.string.video_check_msg), Toast.LENGTH_SHORT).show();

                } catch (Exception exception) {

                    Toast.makeText(adapter.context, adapter.context.getString(R.string.video_check_msg), Toast.LENGTH_SHORT).show();
                } finally {
                    try {
                        // Releasing in finally frees the retriever on every path, including the
                        // toast paths; an exception thrown by release itself is dropped.
                        retriever.release();
                    } catch (Exception ignored) {
                    }
                }
                return;
            }
            // The play icon's action repeats action 0 step for step, so a change to one branch has
            // to be copied to the other.
            default: {

                VideoListAdapter adapter = holder.adapter;
                VideoInfo info = (VideoInfo)adapter.items.get(holder.getAbsoluteAdapterPosition());
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();

                try {
                    // API 29+ reads the video through its content Uri
                    if (info.isUri && Build.VERSION.SDK_INT > 28) {
                        AppState.musicPathOrUri = info.getUri().toString();
                        // Only the URI path takes the adapter's context; the file path overload
                        // takes the string alone.
                        retriever.setDataSource(adapter.context, Uri.parse(AppState.musicPathOrUri));
                    } else {
                        AppState.musicPathOrUri =  info.VPath;
                        retriever.setDataSource(AppState.musicPathOrUri);
                    }
                } catch (IllegalArgumentException e) {
                }

                AppState.musicDisplayName = info.Vname;

                long duration = info.duration;

                try {

                    // This is the same check as above: only a "yes" starts the trimmer, and a null
                    // value or any exception falls to the toast.
                    if (retriever.extractMetadata(16).equalsIgnoreCase("yes")) {
                        Fragment _instance = VideoPickerFragment.instance;
                        _instance.startActivityForResult(new Intent(_instance.getActivity(), VideoTrimmerActivity.class), 101);
                    }
                    else
                        Toast.makeText(adapter.context, adapter.context.getString(R.string.video_check_msg), Toast.LENGTH_SHORT).show();

                } catch (Exception exception) {

                    Toast.makeText(adapter.context, adapter.context.getString(R.string.video_check_msg), Toast.LENGTH_SHORT).show();
                } finally {
                    try {
                        // Released in finally here too, so each click frees its own retriever.
                        retriever.release();
                    } catch (Exception ignored) {
                    }
                }
            }
        }
    }

    public VideoInfoClickListener(VideoInfoHolder holder, int action)
    {
        this.action = action;
        this.holder = holder;
    }
}
