/*
 * Fragment that lists on-device music with a search box and a full-screen preview dialog.
 * onCreateView builds the list, the search field, the dialog and its buttons, and then starts a
 * MediaLoadTask in the background. Typing filters allMusic into musicMatches by case-insensitive
 * name and hands that list to the adapter; the clear icon empties the field, which brings the
 * whole list back. playMusic loads a chosen track into a new MediaPlayer, shows the dialog and
 * starts it. progressHandler, bound to this fragment, reads the player and rangeSeekBar to update
 * positionText.
 */
package app.music.online;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters2.MusicListAdapter;
import app.ui2.MediaLoadTask;

import java.io.IOException;
import java.util.ArrayList;
import java.util.ConcurrentModificationException;

import ph.talrolor.photoslideshowwithmusic.R;
import ph.talrolor.photoslideshowwithmusic.model.MusicInfo;
import ph.talrolor.photoslideshowwithmusic.utils.WrapContentLinearLayoutManager;
import ph.talrolor.photoslideshowwithmusic.view.android.rangeseekbar.RangeSeekBar;

import app.slideshow.data.AppState;

public class OfflineMusicFragment extends Fragment implements TextWatcher, View.OnClickListener {
    /**
     * Set in onCreateView to the fragment whose view was created last, giving other classes a
     * static way to reach it.
     */
    public static OfflineMusicFragment instance;
    public EditText searchInput;
    public ImageView clearButton;
    public RecyclerView recyclerView;

    /**
     * Full track list the adapter is given at creation; onTextChanged does nothing while it is
     * empty.
     */
    public ArrayList allMusic;
    /**
     * Reused by every search: filterMusic clears and refills it, and the adapter then shows it.
     */
    public ArrayList musicMatches;
    public ArrayList filteredMusic;
    public int selectedPosition;

    public ProgressDialog progressDialog;
    public MusicListAdapter adapter;

    /**
     * Handler on the thread that built the fragment; ProgressHandler posts its updater here every
     * 50 ms while a track plays.
     */
    public final Handler handler = new Handler();
    /**
     * Uses the OfflineMusicFragment constructor, so it runs in mode 0 and reads positionText,
     * mediaPlayer and rangeSeekBar from this fragment.
     */
    public final ProgressHandler progressHandler = new ProgressHandler(this, 0);
    /**
     * Full-screen preview dialog built once in onCreateView and shown again by each playMusic
     * call.
     */
    public Dialog dialog;
    public RangeSeekBar rangeSeekBar;
    public TextView titleText;
    public TextView durationText;
    public TextView remainingText;
    public TextView positionText;
    public MediaPlayer mediaPlayer;

    /**
     * Rebuilds musicMatches from allMusic by case-insensitive substring match on Mname; for
     * example the query "rock" keeps both "Rock Anthem" and "Hard ROCK". An empty query matches
     * every track. If allMusic changes during the loop, the method starts over with an empty
     * query, so the whole list is shown.
     */
    public final void filterMusic(String query) {
        try {
            this.musicMatches.clear();
            for (MusicInfo musicInfo : (ArrayList<MusicInfo>) this.allMusic) {
                if (musicInfo.Mname.toLowerCase().contains(query.toLowerCase())) {
                    this.musicMatches.add(musicInfo);
                }
            }
            this.adapter.items = this.musicMatches;
            this.adapter.notifyDataSetChanged();
        } catch (ConcurrentModificationException e) {
            filterMusic("");
        }
    }

    /**
     * Formats milliseconds as m:ss, or as h:mm:ss once the time reaches an hour; minutes are
     * padded to two digits only in the hour form. For example 65000 gives "1:05" and 3725000 gives
     * "1:02:05". Leftover milliseconds are dropped by integer division.
     */
    public final String formatTime(int millis) {
        Object secondsPart;
        Object minutesPart;
        int totalSeconds = millis / 1000;
        int seconds = totalSeconds % 60;
        int minutes = totalSeconds / 60;
        if (minutes >= 60) {
            int hours = minutes / 60;
            int minutesOfHour = minutes % 60;
            StringBuilder sb = new StringBuilder();
            sb.append(hours);
            sb.append(":");
            if (minutesOfHour < 10) {
                minutesPart = "0" + minutesOfHour;
            } else {
                minutesPart = Integer.valueOf(minutesOfHour);
            }
            sb.append(minutesPart);
            sb.append(":");
            if (seconds < 10) {
                secondsPart = "0" + seconds;
            } else {
                secondsPart = Integer.valueOf(seconds);
            }
            sb.append(secondsPart);
            return sb.toString();
        }
        StringBuilder sb2 = new StringBuilder();
        sb2.append(minutes);
        sb2.append(":");
        if (seconds < 10) {
            secondsPart = "0" + seconds;
        } else {
            secondsPart = Integer.valueOf(seconds);
        }
        sb2.append(secondsPart);
        return sb2.toString();
    }

    /**
     * Sets the title, then, unless the activity is finishing, shows the dialog and replaces the
     * player with a new one carrying fresh listeners. prepare is synchronous, so the calling
     * thread waits until the source is ready; an IOException closes the dialog without playing
     * anything. An IllegalStateException or NullPointerException is swallowed, and whatever state
     * was reached at that point remains.
     */
    public final void playMusic(MusicInfo musicInfo) {
        MediaPlayer mediaPlayer2;
        try {
            String str = musicInfo.Mname;
            AppState.musicDisplayName = str;
            this.titleText.setText(str);
            if (!getActivity().isFinishing()) {
                this.dialog.show();
                // The old player is released before it is replaced, so its native resources are
                // not kept.
                if (this.mediaPlayer != null) {
                    this.mediaPlayer.release();
                }
                MediaPlayer mediaPlayer3 = new MediaPlayer();
                this.mediaPlayer = mediaPlayer3;
                mediaPlayer3.setOnBufferingUpdateListener(new BufferingUpdateListener(0));
                this.mediaPlayer.setOnCompletionListener(new listeners.CompletionListener(this, 3));
                this.mediaPlayer.setOnInfoListener(new MediaInfoListener(0));
                try {
                    // A content URI is used only for tracks flagged isUri on API levels above 28;
                    // in every other case the file path goes to the player. Either way the source
                    // is saved in AppState.musicPathOrUri.
                    if (musicInfo.isUri && Build.VERSION.SDK_INT > 28) {
                        AppState.musicPathOrUri = musicInfo.getUri().toString();
                        mediaPlayer2 = this.mediaPlayer;
                        mediaPlayer2.setDataSource(getActivity(), Uri.parse(AppState.musicPathOrUri));
                    } else {
                        String str2 = musicInfo.Path;
                        AppState.musicPathOrUri = str2;
                        mediaPlayer2 = this.mediaPlayer;
                        mediaPlayer2.setDataSource(str2);
                    }
                    this.mediaPlayer.prepare();
                    this.mediaPlayer.setOnPreparedListener(new listeners.FeedbackHelper(this, 2));
                } catch (IOException e) {
                    e.printStackTrace();
                    this.dialog.dismiss();
                    return;
                }
                this.mediaPlayer.start();
                // durationText shows the full length of the track; for example 215000 ms shows as
                // "3:35".
                this.durationText.setText(formatTime(this.mediaPlayer.getDuration()));
            }
        } catch (IllegalStateException | NullPointerException unused) {
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.layout_fragment_list, viewGroup, false);
        this.recyclerView = (RecyclerView) inflate.findViewById(R.id.rv_search_music);
        EditText editText = (EditText) inflate.findViewById(R.id.et_search);
        this.searchInput = editText;
        editText.addTextChangedListener(this);
        ImageView imageView = (ImageView) inflate.findViewById(R.id.iv_clear_search);
        this.clearButton = imageView;
        imageView.setOnClickListener(this);
        instance = this;
        this.musicMatches = new ArrayList();
        this.filteredMusic = new ArrayList();
        this.allMusic = new ArrayList();
        this.recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getActivity(), 1));
        // The adapter is given allMusic itself; onTextChanged later switches adapter.items between
        // allMusic and musicMatches.
        MusicListAdapter musicListAdapter = new MusicListAdapter(getActivity(), this.allMusic);
        this.adapter = musicListAdapter;
        this.recyclerView.setAdapter(musicListAdapter);
        ProgressDialog progressDialog2 = new ProgressDialog(getActivity());
        this.progressDialog = progressDialog2;
        progressDialog2.setMessage(getString(R.string.progress_message));
        this.progressDialog.setCancelable(false);
        Dialog dialog2 = new Dialog(getActivity(), android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        this.dialog = dialog2;
        dialog2.getWindow().setBackgroundDrawableResource(17170445);
        // The back key cannot close the preview; it closes only through its add or close button or
        // through playMusic's error path.
        this.dialog.setCancelable(false);
        this.dialog.setContentView(R.layout.row_music_player);
        View findViewById = this.dialog.findViewById(R.id.btn_add);
        View findViewById2 = this.dialog.findViewById(R.id.iv_close);
        this.rangeSeekBar = (RangeSeekBar) this.dialog.findViewById(R.id.range);
        this.titleText = (TextView) this.dialog.findViewById(R.id.tv_title);
        this.durationText = (TextView) this.dialog.findViewById(R.id.tv_duration);
        this.remainingText = (TextView) this.dialog.findViewById(R.id.tv_remaining);
        this.positionText = (TextView) this.dialog.findViewById(R.id.tv_position);
        // Mode 0 on the add button returns the pick to the calling activity; mode 1 on the close
        // button resets the player and hides the dialog.
        findViewById.setOnClickListener(new AudioPickClickListener(this, 0));
        findViewById2.setOnClickListener(new AudioPickClickListener(this, 1));
        // A player left from an earlier view creation is released, and a blank one is made so the
        // close button's reset has a player even before any track is played.
        if (this.mediaPlayer != null) {
            this.mediaPlayer.release();
        }
        this.mediaPlayer = new MediaPlayer();
        // The thread pool executor lets this load run alongside other AsyncTasks rather than queue
        // behind them on the default serial executor.
        new MediaLoadTask(this, 4).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
        return inflate;
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        try {
            if (this.allMusic.size() > 0) {
                if (this.searchInput.length() > 0) {
                    this.clearButton.setImageResource(R.drawable.ic_search_clear);
                    this.clearButton.setClickable(true);
                } else if (this.searchInput.length() == 0) {
                    this.clearButton.setImageResource(R.drawable.ic_search);
                    this.clearButton.setClickable(false);
                    this.adapter.items = this.allMusic;
                    this.adapter.notifyDataSetChanged();
                }
                filterMusic(charSequence.toString());
            }
        } catch (NullPointerException | ArrayIndexOutOfBoundsException unused) {
        }
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onClick(View view) {
        this.searchInput.setText("");
    }

    @Override
    public final String toString() {
        return "OFFLINE";
    }
}
