/*
 * Lists online music tracks, watches network changes and plays a chosen track inside a full-screen
 * audio trimmer dialog. onCreateView builds the views, the private music folder, the database
 * helper and the player dialog. onResume registers a connectivity receiver and onPause unregisters
 * it, and the receiver reports back through onSuccess and onFailure, which switch between the
 * offline panel and the list. playTrack checks the network and hands the track path to a
 * MediaTask. playSong prepares a fresh MediaPlayer, starts it and records the track name and
 * source in AppState. Handlers and runnables held in fields drive delayed updates.
 */
package app.music.online;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.IntentFilter;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.pnikosis.materialishprogress.ProgressWheel;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import app.adapters2.ConnectivityListener;
import app.adapters2.MusicListAdapter2;
import app.media.MediaTask;
import app.network.ConnectivityReceiver;
import app.network.Listener;
import app.slideshow.data.AppState;
import app.slideshow.data.MusicDbHelper;
import listeners.CompletionListener;
import listeners.FeedbackHelper;
import ph.talrolor.photoslideshowwithmusic.MyApplication;
import ph.talrolor.photoslideshowwithmusic.R;
import ph.talrolor.photoslideshowwithmusic.model.MusicInfo;
import ph.talrolor.photoslideshowwithmusic.utils.WrapContentLinearLayoutManager;
import ph.talrolor.photoslideshowwithmusic.view.android.rangeseekbar.RangeSeekBar;

public class OnlineMusicFragment extends Fragment
        implements ConnectivityListener, Listener {
    /**
     * Set in onCreateView, so it points at whichever instance last created its view. Nothing in
     * this class clears it, including onDetach.
     */
    public static OnlineMusicFragment instance = null;

    public Dialog playerDialog = null;
    public RecyclerView recyclerView;
    public MusicListAdapter2 trackAdapter;
    public ProgressWheel progressWheel;
    public String musicDir;
    public MusicDbHelper musicRepository;
    /**
     * This is a raw list, but playTrack casts its elements to MusicInfo, so it must only hold
     * MusicInfo items.
     */
    public ArrayList musicList;
    public ConnectivityReceiver connectivityReceiver;
    public MediaPlayer mediaPlayer;
    public ProgressDialog loadingDialog;
    public TextView titleView;
    public TextView durationView;
    public TextView timeView;
    public RangeSeekBar seekBar;
    public Handler handler;
    /**
     * playTrack records the tapped row here before the network check, so it is updated even when
     * playback is refused.
     */
    public int selectedPosition;
    public LinearLayout offlineLayout;
    public Activity hostActivity;
    public ProgressDialog secondaryDialog;
    public TextView artistView;

    /**
     * Turns milliseconds into m:ss, or h:mm:ss from one hour up, dropping the leftover
     * milliseconds. For example, 65000 gives 65 s and "1:05", and 3725000 gives 3725 s, which is
     * 62 minutes and 5 seconds, so "1:02:05".
     */
    public final String formatTime(int milliseconds) {
        int seconds = milliseconds / 1000;
        int remainingSeconds = seconds % 60;
        int remainingMinutes = seconds / 60;
        // Only at 60 minutes or more are hours split off and minutes padded to two digits. Below
        // that, minutes are printed unpadded.
        if (remainingMinutes >= 60) {
            int hours = remainingMinutes / 60;
            int minutes = remainingMinutes % 60;
            String hoursText = "" + hours;
            String minutesText = minutes < 10 ? "0" + minutes : "" + minutes;
            String secondsText = remainingSeconds < 10 ? ("0" + remainingSeconds) : "" + remainingSeconds;

            return hoursText + ":" + minutesText + ":" + secondsText;
        } else {
            return remainingMinutes + ":" + ((remainingSeconds < 10) ? ("0" + remainingSeconds) : "" + remainingSeconds);
        }
    }
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        hostActivity = activity;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View fragment = inflater.inflate(R.layout.music_dialog, container, false);

        recyclerView = fragment.findViewById(R.id.trackRecycleView);
        progressWheel = fragment.findViewById(R.id.pw_spinner);
        offlineLayout = fragment.findViewById(R.id.ll_load_offline);

        ((TextView) fragment.findViewById(R.id.tv_dialog_effect)).setVisibility(View.GONE);
        // A Handler made without a Looper binds to the calling thread, which for onCreateView is
        // the main thread, so posted runnables run on the UI thread.
        handler = new Handler();
        instance = this;

        // Tracks are kept in a "musics" folder under the app's private files directory. It is
        // created if absent, and the result of mkdir is not checked.
        musicDir = getActivity().getFilesDir().getAbsolutePath() + "/musics";
        if (!new File(musicDir).exists()) {
            new File(musicDir).mkdir();
        }

        musicRepository = new MusicDbHelper(getActivity());

        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getActivity(),
                RecyclerView.VERTICAL));
        musicList = new ArrayList();

        loadingDialog = new ProgressDialog(getActivity());
        loadingDialog.setMessage(getString(R.string.please_wait));
        loadingDialog.setCancelable(false);

        // The trimmer dialog is built once per view creation and reused by every playSong call.
        // Because it is not cancelable, it closes only through its own buttons or the error path
        // in playSong.
        playerDialog = new Dialog(getActivity(), android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        playerDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        playerDialog.setCancelable(false);
        playerDialog.setContentView(R.layout.audio_trimmer_dialog);
        Button completeButton = playerDialog.findViewById(R.id.btn_trimmer_complete);
        ImageView cancelButton = playerDialog.findViewById(R.id.iv_trimmer_cancel);

        titleView = playerDialog.findViewById(R.id.tv_audio_title);
        durationView = playerDialog.findViewById(R.id.tv_duration);
        timeView = playerDialog.findViewById(R.id.tv_time);
        artistView = playerDialog.findViewById(R.id.tv_trimmer_artist);
        seekBar = playerDialog.findViewById(R.id.range_seek_bar);

        // Both buttons share one listener class, and the second argument selects the action: 0 for
        // the complete button and 1 for the cancel icon.
        completeButton.setOnClickListener(new AudioDialogClickListener(this,0));
        cancelButton.setOnClickListener(new AudioDialogClickListener(this,1));
        // Any player left from an earlier view creation is released before being replaced, so its
        // native resources are not held twice.
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        mediaPlayer = new MediaPlayer();

        return fragment;
    }

    @Override
    public final void onPause() {
        super.onPause();
        // onResume always registers a fresh receiver first, so each pause unregisters the one from
        // the preceding resume.
        getActivity().unregisterReceiver(connectivityReceiver);
    }

    @Override
    public final void onResume() {
        super.onResume();
        Context context = getActivity();

        // A new receiver is created on every resume, and this fragment is set as its listener so
        // the callbacks below get connectivity results.
        connectivityReceiver = new ConnectivityReceiver();
        connectivityReceiver.setListener(this);

        context.registerReceiver(connectivityReceiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
    }

    @Override
    public final void onDetach() {
        super.onDetach();
    }

    @Override
    public final void onSuccess() {
        // Shows the offline panel and hides the track list.
        offlineLayout.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
    }

    @Override
    public final void onFailure() {
        ArrayList slideTransitionIndexes = AppState.slideTransitionIndexes;
        try {
            // Fetches remote config and, one second later, runs statusUpdater on the handler. A
            // NullPointerException here is ignored silently, while any other exception shows the
            // "could not load" toast. The offline panel is hidden in every case.
            MyApplication.fetchRemoteConfig();
            handler.postDelayed(statusUpdater, 1000);
        } catch (NullPointerException ignored) {
        } catch (Exception e) {
            Toast.makeText(getContext(), getString(R.string.could_not_load), 0).show();
        }
        offlineLayout.setVisibility(View.GONE);
    }

    public final void playTrack(int position) {
        selectedPosition = position;
        if (AppState.isNetworkConnected(requireActivity())) {
            // The position must be a valid index into musicList. Only the track's Path is passed,
            // and the MediaTask does the rest.
            new MediaTask(this).execute(new String[]{((MusicInfo) musicList.get(position)).Path});
        } else {
            Toast.makeText(getActivity(), getString(R.string.not_connected), 0).show();
        }
    }

    public final void playSong(MusicInfo musicData) {
        try {
            AppState.musicDisplayName = musicData.Mname;
            titleView.setText(musicData.Mname);

            // The dialog is only shown and playback only started while the host activity is not
            // finishing.
            if (!requireActivity().isFinishing()) {
                playerDialog.show();
                // The previous player is released and a new one built with buffering, completion
                // and info listeners, so each track starts from a clean player.
                if (mediaPlayer != null) {
                    mediaPlayer.release();
                }
                mediaPlayer = new MediaPlayer();
                mediaPlayer.setOnBufferingUpdateListener(new BufferingUpdateListener(1));
                mediaPlayer.setOnCompletionListener(new CompletionListener(this,4));
                mediaPlayer.setOnInfoListener(new MediaInfoListener(1));
                try {
                    // A content Uri is used only above API 28, and older devices fall back to the
                    // plain file path.
                    if (musicData.isUri && Build.VERSION.SDK_INT > 28) {
                        Uri uri = musicData.getUri();
                        // musicPathOrUri always records the source as a string, and the Uri branch
                        // parses that same string back.
                        AppState.musicPathOrUri = uri.toString();
                        mediaPlayer.setDataSource(getActivity(),Uri.parse(AppState.musicPathOrUri));
                    } else {
                        String str = musicData.Path;
                        AppState.musicPathOrUri = str;
                        mediaPlayer.setDataSource(str);
                    }
                    // prepare() blocks until the source is ready. On IOException the dialog is
                    // closed and the method returns without starting playback.
                    mediaPlayer.prepare();
                    mediaPlayer.setOnPreparedListener(new FeedbackHelper(this,3));
                } catch (IOException e) {
                    e.printStackTrace();
                    playerDialog.dismiss();
                    return;
                }
                mediaPlayer.start();
                // The duration label is filled only after start, when the prepared player reports
                // its length.
                durationView.setText(formatTime(mediaPlayer.getDuration()));
            }
        } catch (IllegalStateException | NullPointerException ignored) {
        }
    }
    /**
     * Each runnable below holds this fragment. The integer argument picks its behaviour, and
     * statusUpdater is the one onFailure posts.
     */
    public boolean isPrepared;
    public final Handler mainHandler = new Handler();
    public int progressCounter = 0;

    public final ProgressHandler timeUpdater = new ProgressHandler(this,0);
    public final PlaybackTaskRunnable seekUpdater = new PlaybackTaskRunnable(this,0);
    public final PlaybackTaskRunnable statusUpdater = new PlaybackTaskRunnable(this,1);

    @Override
    public final String toString() {
        // Returns a fixed label instead of the default class-and-hash string.
        return "ONLINE";
    }

}
