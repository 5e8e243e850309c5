/*
 * Renders a photo theme into a preview video with FFmpeg, plays it in a looping ExoPlayer view,
 * and lets the user swap the soundtrack before moving on. onCreate builds an FFmpeg argument list
 * from the template JSON and the slot images held in AppState, stores it in the shared
 * AppState.ffmpegCommand and hands it to runFfmpeg; mixMusicIntoVideo builds a second command that
 * lays a given track over that first render. Both renders go to a work folder in internal storage,
 * sample.mp4 for the template and musicChange.mp4 after a music swap, and the musicChange flag
 * decides which one preparePlayer loads. The player is built and released in onStart/onStop above
 * Android M and in onResume/onPause on M and below. The create button either opens a watermark
 * dialog or registers the output with the gallery and opens ThemeStoryCreateActivity.
 */
package ph.talrolor.photoslideshowwithmusic.act;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import com.appsflyer.adrevenue.R;
import com.bumptech.glide.Glide;
import com.google.android.exoplayer2.ui.PlayerView;

import ad.callbacks.AdHelper;

import app.ads2.RewardedAdHolder;

import app.slideshow.data.AdUnitIds;
import app.slideshow.data.AppState;

import io.microshow.rxffmpeg.RxFFmpegInvoke;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

import app.ads3.j_2;

import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;

import l5.h0_2;

import app.ui2.FfmpegProgressSubscriber;
import app.ui2.MediaPlayerStateListener;
import app.ui2.ThemeCreatingClickListener;
import app.ui2.ThemeCreatingDialogListener;
import app.ui2.ThemeFileTask;

import localization.LocaleHelper;

import org.json.JSONArray;
import org.json.JSONObject;

import ph.talrolor.photoslideshowwithmusic.MyApplication;
import ph.talrolor.photoslideshowwithmusic.model.ImageJsonDataMaster;
import ph.talrolor.photoslideshowwithmusic.model.VideoJsonDataMaster;

import app.media3.MediaFileHelper;

import app.imageutil.ImageUtils;

import w4.e0_2;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;

import y3.g1_2;
import y3.o2_2;

public class ThemeCreatingActivity extends AppCompatActivity implements View.OnClickListener {

    public Button createButton, startButton, musicButton, defaultMusicButton;
    /**
     * Static handle to the running screen, assigned in onCreate.
     */
    public static ThemeCreatingActivity instance;
    public ImageView backButton, watermarkView;
    /**
     * One entry per item of the template's static_inputs array, appended in JSON order during
     * onCreate.
     */
    public final ArrayList<VideoJsonDataMaster> mList = new ArrayList<>();
    /**
     * d is the watermark upsell dialog opened by the create button; mDialog is the full-screen
     * loading dialog shown while a render or file task runs.
     */
    public Dialog d, mDialog;
    /**
     * Replaced by a new instance on every preparePlayer call, so code holding an older reference
     * no longer drives the preview.
     */
    public o2_2 player;
    public PlayerView playerView;
    public TextView musicName, loadingText;
    public ProgressBar pBar;
    public final String time = "", audioPath = "";
    public String watermarkPath = "";
    /**
     * isWatermark decides whether a watermark path is set and whether create opens the dialog;
     * musicChange picks which rendered file is previewed; doNotTrigger, while true, skips one
     * player restart in onStart and onResume.
     */
    public boolean isWatermark = true, musicChange = false, doNotTrigger = false;
    public RelativeLayout rl;
    public RewardedAdHolder interstitialAd;

    // Fills the template placeholders with the current values.
    public static String replacePythonToJavaSkipUpto(String in) {
        in = in.replace("{pythoncomplex}", AppState.ffmpegFc);
        in = in.replace("{pythonmerge}", AppState.ffmpegAm);
        in = in.replace("{pythono}", AppState.ffmpegOv);
        in = in.replace("{pythonz}", AppState.ffmpegZm);
        in = in.replace("{pythonf}", AppState.ffmpegFd);
        // Each replace swaps every literal occurrence and the steps run in order, so a value
        // inserted early that itself contains a later placeholder such as {pythonz} is replaced
        // again; a string with no placeholder comes back unchanged.
        return in;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 10 is the one onClick uses to open MusicActivity. The loading dialog is
        // shown first, then ThemeFileTask runs with mode 1 for an audio pick and mode 0 for a
        // video pick; any other type value does nothing.
        if (requestCode == 10 && resultCode == RESULT_OK) {
            Log.d("MusicPath", " " + AppState.musicPathOrUri);
            if (data.getStringExtra("type").equalsIgnoreCase("audio")) {
                mDialog.show();
                new ThemeFileTask(this, 1).execute();
            } else if (data.getStringExtra("type").equalsIgnoreCase("video")) {
                mDialog.show();
                new ThemeFileTask(this, 0).execute();
            }
        }
    }

    @Override
    public final void onBackPressed() {
        // The dialog cannot be cancelled, so the user must pick an answer; listener mode 0 handles
        // "Yes" and mode 1 handles "No".
        final AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.CustomAlertDialog)
                .setCancelable(false)
                .setTitle("Warning!")
                .setMessage("Do you want to cancel creation?\nYou lose all the selected images!")
                .setPositiveButton("Yes, Exit!", new ThemeCreatingDialogListener(this, 0))
                .setNegativeButton("Opps!, No", new ThemeCreatingDialogListener(this, 1));
        builder.show();
    }

    @Override
    public void onClick(View view) {
        if (view == createButton) {
            // While the watermark is on, create opens the upsell dialog instead of leaving the
            // screen.
            if (isWatermark) {
                d.show();
            } else {                //make video and save it to gallery
                AppState.ffmpegCommand = null;
                // Gallery registration runs only above Android 9, that is API 29 and later.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                    AppState.addVideoToGallery(this, new File(AppState.outputVideoPath));
                }
                // CLEAR_TOP removes any activities above an existing ThemeStoryCreateActivity in
                // the task, and finish drops this screen so back does not return to it.
                Intent intent = new Intent(this, ThemeStoryCreateActivity.class);
                intent.putExtra("fromactivity", "theme");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }
        } else if (view == backButton) {
            onBackPressed();
        } else if (view == musicButton) {
            // Playback is paused before the picker opens; onActivityResult later matches request
            // code 10.
            player.setPlayWhenReady(false);
            player.getPlaybackState();
            AppState.currentScreen = "theme";
            startActivityForResult(new Intent(this, MusicActivity.class), 10);
        } else if (view == defaultMusicButton) {
            // Clearing musicChange makes preparePlayer load sample.mp4 again, so the template
            // render plays with its own audio in a newly built player.
            musicChange = false;
            AppState.themeVideoPath = getWorkDir() + "sample.mp4";
            musicName.setText("Default.mp3");
            player.setPlayWhenReady(false);
            player.getPlaybackState();
            player.F();
            preparePlayer();
            player.setPlayWhenReady(true);
            player.getPlaybackState();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Keeps the display on for the whole render and preview; flags and night mode are set
        // before super.onCreate.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        super.onCreate(savedInstanceState);
        final Locale myLocale = LocaleHelper.getLocale(AppState.languageCode);
        final Resources res = getResources();
        final Configuration conf = res.getConfiguration();
        LocaleHelper.applyLocale(conf, myLocale, res, conf);
        setContentView(R.layout.activity_theme_creating);
        doNotTrigger = false;
        // Full-screen, non-cancelable loading dialog; it is shown before the render starts and
        // dismissed here only on the template error path.
        mDialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        mDialog.setContentView(R.layout.dialog_loading);
        mDialog.setCancelable(false);
        loadingText = mDialog.findViewById(R.id.loadingText);
        TextView loadingSubTitle = mDialog.findViewById(R.id.loadingSubTitle);

        // The rewarded ad loads only when online and AppState.isEnabled is false; otherwise the
        // remote config is fetched.
        if (ImageUtils.isNetworkConnected() && !AppState.isEnabled) {
            interstitialAd = AdHelper.getInstance().loadAd(this, AdUnitIds.rewardedAdUnitId);
        } else {
            MyApplication.fetchRemoteConfig();
        }
        watermarkView = findViewById(R.id.watermarkView);
        rl = findViewById(R.id.rl);
        if (isWatermark) {
            watermarkPath = AppState.imagePath + "/watermark.gif";
        }
        d = new Dialog(this);
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        d.setContentView(R.layout.dialog_watermark_pro);
        d.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Copies the activity window's attributes, then makes the dialog full width with wrapped
        // height.
        final WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        d.getWindow().setAttributes(layoutParams);

        d.setCanceledOnTouchOutside(false);
        // Neither back nor an outside tap closes the dialog, so it is handled only through its
        // buttons' listeners.
        d.setCancelable(false);

        ImageView imageView = d.findViewById(R.id.imageView);
        Glide.with(getApplicationContext()).load(watermarkPath).into(imageView);

        final ImageButton dialogBackButton = d.findViewById(R.id.backButton);
        startButton = d.findViewById(R.id.startButton);
        final Button buyButton = d.findViewById(R.id.buyButton);

        // Listener modes: 1 for buy, 2 for start, 0 for the dialog's back button.
        buyButton.setOnClickListener(new ThemeCreatingClickListener(this, 1));
        startButton.setOnClickListener(new ThemeCreatingClickListener(this, 2));

        dialogBackButton.setOnClickListener(new ThemeCreatingClickListener(this, 0));

        instance = this;

        Glide.with(getApplicationContext()).load(watermarkPath).into(watermarkView);

        musicName = findViewById(R.id.music_name);
        AppState.musicDisplayName = "Default.mp3";
        musicName.setText("Default.mp3");

        defaultMusicButton = findViewById(R.id.btn_default);
        defaultMusicButton.setOnClickListener(this);
        musicButton = findViewById(R.id.mylocalmusic);
        musicButton.setOnClickListener(this);
        backButton = findViewById(R.id.back);
        backButton.setOnClickListener(this);
        playerView = findViewById(R.id.playerView);
        pBar = findViewById(R.id.marker_progress);
        createButton = findViewById(R.id.btn_create_video);
        createButton.setOnClickListener(this);

        // The loading dialog is up before the command is built, so the user cannot interact while
        // it runs.
        mDialog.show();
        final StringBuilder command = new StringBuilder();
        MediaFileHelper.themeVideoDir = new File(AppState.outputFolderPath, "Theme Video");
        // mkdir creates only the last folder, so outputFolderPath must already exist or the output
        // folder is not made.
        if (!MediaFileHelper.themeVideoDir.exists()) {
            MediaFileHelper.themeVideoDir.mkdir();
        }
        // Example: with themeFolderName "3" the output becomes "<Theme Video
        // dir>/TVideo3_<millis>.mp4". The timestamp keeps each render's file distinct.
        AppState.outputVideoPath = command.append(MediaFileHelper.themeVideoDir.getAbsolutePath() + "/").append("TVideo").append(AppState.themeFolderName).append("_").append(System.currentTimeMillis()).append(".mp4").toString();
        // musicChange is still false on a fresh instance, so the first render targets sample.mp4.
        if (musicChange) {
            AppState.themeVideoPath = getWorkDir() + "musicChange.mp4";
        } else {
            AppState.themeVideoPath = getWorkDir() + "sample.mp4";
        }
        // Argument order: ffmpeg -y, template "e", each slot's prefix/path/postfix, each static
        // input's prefix/path/postfix, the logo, template "m", "r" or "i", "n", "g", "c",
        // optionally "o", "d", "s", then codec flags and the output path.
        ArrayList<String> list = new ArrayList<>();
        try {
            list.add("ffmpeg");
            list.add("-y");
            // The "e" strings come right after -y, before any slot input.
            JSONArray e = AppState.templateJson.getJSONArray("e");
            if (e.length() != 0) {
                for (int i = 0; i < e.length(); i++) {
                    list.add(replacePythonToJavaSkipUpto(e.getString(i)));
                }
            }
            // One argument group per theme slot, in AppState.themeSlots order.
            for (int q = 0; q < AppState.themeSlots.size(); q++) {
                if (AppState.themeSlots.get(q).getPrefix().length() != 0) {
                    for (int r = 0; r < AppState.themeSlots.get(q).getPrefix().length(); r++) {
                        list.add(replacePythonToJavaSkipUpto(AppState.themeSlots.get(q).getPrefix().getString(r)));
                    }
                }
                // A slot uses the image the user picked, and falls back to the template's own
                // image when nothing was picked.
                list.add(AppState.themeSlots.get(q).getSelectedPath() == null ? AppState.themeSlots.get(q).getImagePath() : AppState.themeSlots.get(q).getSelectedPath());
                if (AppState.themeSlots.get(q).getPostfix().length() != 0) {
                    for (int l = 0; l < AppState.themeSlots.get(q).getPostfix().length(); l++) {
                        list.add(replacePythonToJavaSkipUpto(AppState.themeSlots.get(q).getPostfix().getString(l)));
                    }
                }
            }
            JSONArray staticInputs = AppState.templateJson.getJSONArray("static_inputs");
            for (int n = 0; n < staticInputs.length(); n++) {
                JSONObject j = staticInputs.getJSONObject(n);
                // Example: name "bg.mp4" with themeFolderName "3" gives the path
                // "<imagePath>/3/bg.mp4".
                mList.add(new VideoJsonDataMaster(j.getString("name"), AppState.imagePath + "/" + AppState.themeFolderName + "/" + j.getString("name"), j.getJSONArray("prefix"), j.getJSONArray("postfix")));
                // Indexing mList by n matches the JSON index only because mList starts empty in a
                // new activity and grows by one per loop.
                if (mList.get(n).getPreFix().length() != 0) {
                    for (int x = 0; x < mList.get(n).getPreFix().length(); x++) {
                        list.add(replacePythonToJavaSkipUpto(mList.get(n).getPreFix().getString(x)));
                    }
                }
                list.add(mList.get(n).getVideoPath());
                if (mList.get(n).getPostFix().length() != 0) {
                    for (int y = 0; y < mList.get(n).getPostFix().length(); y++) {
                        list.add(replacePythonToJavaSkipUpto(mList.get(n).getPostFix().getString(y)));
                    }
                }
            }
            // The logo file from the app's image folder is added as an input after all slot and
            // static inputs.
            list.add("-i");
            list.add(AppState.imagePath + "/" + getString(R.string.photoslideshow_channel_logo_name));
            if (!audioPath.equals("")) {
                if (!time.equals("")) {
                    list.add("-ss");
                    list.add(time);
                }
                list.add("-i");
                list.add(audioPath);
            }
            JSONArray m = AppState.templateJson.getJSONArray("m");
            if (m.length() != 0) {
                for (int mU = 0; mU < m.length(); mU++) {
                    list.add(replacePythonToJavaSkipUpto(m.getString(mU)));
                }
            }
            // The template's "r" strings are used when no separate audio path is set, and its "i"
            // strings otherwise.
            if (audioPath.equals("")) {
                JSONArray r = AppState.templateJson.getJSONArray("r");
                if (r.length() != 0) {
                    for (int ri = 0; ri < r.length(); ri++) {
                        list.add(replacePythonToJavaSkipUpto(r.getString(ri)));
                    }
                }
            } else {
                JSONArray i = AppState.templateJson.getJSONArray("i");
                if (i.length() != 0) {
                    for (int ii = 0; ii < i.length(); ii++) {
                        list.add(replacePythonToJavaSkipUpto(i.getString(ii)));
                    }
                }
            }
            JSONArray n = AppState.templateJson.getJSONArray("n");
            if (n.length() != 0) {
                for (int ni = 0; ni < n.length(); ni++) {
                    list.add(replacePythonToJavaSkipUpto(n.getString(ni)));
                }
            }
            JSONArray g = AppState.templateJson.getJSONArray("g");
            if (g.length() != 0) {
                for (int gi = 0; gi < g.length(); gi++) {
                    list.add(replacePythonToJavaSkipUpto(g.getString(gi)));
                }
            }
            JSONArray c = AppState.templateJson.getJSONArray("c");
            if (c.length() != 0) {
                for (int ci = 0; ci < c.length(); ci++) {
                    list.add(replacePythonToJavaSkipUpto(c.getString(ci)));
                }
            }
            if (!audioPath.equals("")) {
                JSONArray o = AppState.templateJson.getJSONArray("o");
                if (o.length() != 0) {
                    for (int oi = 0; oi < o.length(); oi++) {
                        list.add(replacePythonToJavaSkipUpto(o.getString(oi)));
                    }
                }
            }
            JSONArray d = AppState.templateJson.getJSONArray("d");
            if (d.length() != 0) {
                for (int di = 0; di < d.length(); di++) {
                    list.add(replacePythonToJavaSkipUpto(d.getString(di)));
                }
            }
            JSONArray s = AppState.templateJson.getJSONArray("s");
            if (s.length() != 0) {
                for (int si = 0; si < s.length(); si++) {
                    list.add(replacePythonToJavaSkipUpto(s.getString(si)));
                }
            }
            // With no separate audio input, the audio streams are copied without re-encoding.
            if (audioPath.equals("")) {
                list.add("-c:a");
                list.add("copy");
            }
            // +global_header asks the encoders to put their codec headers in the container header,
            // which MP4 output expects.
            list.add("-flags");
            list.add("+global_header");
            // The render is written to the internal preview path, not to AppState.outputVideoPath.
            list.add(AppState.themeVideoPath);
        } catch (Exception e) {
            // a malformed template stops the render instead of running a partial command
            Log.e("Command", "Template could not be read", e);
            mDialog.dismiss();
            Toast.makeText(this, "This theme could not be loaded!", Toast.LENGTH_LONG).show();
            finish();
            return;
        }
        // ffmpegCommand is the shared command that runFfmpeg reads. mixMusicIntoVideo overwrites
        // it, and the create path sets it to null before leaving.
        AppState.ffmpegCommand = list.toArray(new String[list.size()]);
        // Logs every argument on its own line so the full command can be read back.
        for (int i = 0; i < AppState.ffmpegCommand.length; i++) {
            Log.d("Command", "" + AppState.ffmpegCommand[i]);
        }
        // The flag is set before the render starts.
        AppState.isThemeVideo = true;
        runFfmpeg();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Playback stops whenever the screen leaves the foreground.
        player.setPlayWhenReady(false);
        player.getPlaybackState();
        // On Android M and below, player.F() is called here because those versions build the
        // player in onResume.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            player.F();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // A set doNotTrigger is cleared here, so only one resume is skipped.
        if (doNotTrigger) {
            doNotTrigger = false;
        } else {
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
                preparePlayer();
            }
            player.setPlayWhenReady(true);
            player.getPlaybackState();
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Above Android M the player is built in onStart, matching the player.F() call in onStop.
        if (!doNotTrigger && Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            preparePlayer();
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            player.F();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Only a finished screen lets go: the music screen on top still writes to one that the
        // system destroys in the back stack.
        if (instance == this && isFinishing()) {
            instance = null;
        }
    }

    // Replaces the preview's audio; a track shorter than the video is repeated.
    public final void mixMusicIntoVideo(String str) {
        // This branch runs only when the video is strictly longer than the track.
        if (AppState.videoDurationSeconds > AppState.musicLengthSeconds) {
            // The track is repeated enough times to cover the video. Example: videoDurationSeconds 25 and
            // musicLengthSeconds 10 give 25/10 + 1 = 3 copies.
            int div = (AppState.videoDurationSeconds / AppState.musicLengthSeconds) + 1;
            Log.d("dd", div + "");
            ArrayList<String> list = new ArrayList<>();
            list.add("ffmpeg");
            list.add("-y");
            list.add("-i");
            list.add(getWorkDir() + "sample.mp4");
            StringBuilder command = new StringBuilder();
            // Audio labels start at 1 because input 0 is the video. Example: videoDurationSeconds
            // 20 and musicLengthSeconds 10 give 20/10 + 1 = 3 copies, 30 s of audio, and -shortest
            // trims it back to 20 s.
            for (int i = 1; i <= div; i++) {
                list.add("-ss");
                list.add(AppState.musicStartSeconds + "");
                list.add("-t");
                list.add(AppState.musicLengthSeconds + "");
                list.add("-i");
                list.add(str);
                command.append("[" + i + ":a]");
            }
            list.add("-filter_complex");
            // With div 3 the filter reads "[1:a][2:a][3:a]concat=n=3:v=0:a=1[a]", joining the
            // clips into one stream labelled [a] with no video.
            list.add(command + "concat=n=" + div + ":v=0:a=1[a]");
            list.add("-map");
            list.add("0:v");
            list.add("-map");
            list.add("[a]");
            list.add("-c:v");
            list.add("copy");
            list.add("-c:a");
            list.add("aac");
            // -shortest ends the output with the shorter stream, so the extra audio from the last
            // copy is cut.
            list.add("-shortest");
            list.add(getWorkDir() + "musicChange.mp4");
            AppState.ffmpegCommand = list.toArray(new String[list.size()]);
        } else {
            // The track is at least as long as the video, so one input seeked to musicStartSeconds
            // is enough; the video stream is copied and -shortest cuts the audio at the video's
            // end.
            String[] cmd = {
                    "ffmpeg",
                    "-y",
                    "-i",
                    getWorkDir() + "sample.mp4",
                    "-ss",
                    AppState.musicStartSeconds + "",
                    "-i",
                    str,
                    "-map",
                    "0:v",
                    "-map",
                    "1:a",
                    "-c:v",
                    "copy",
                    "-shortest",
                    getWorkDir() + "musicChange.mp4"
            };
            AppState.ffmpegCommand = cmd;
        }
        // Set before the render so the next preparePlayer picks musicChange.mp4; both branches
        // always read sample.mp4 as their source.
        musicChange = true;
        runFfmpeg();
    }

    public final void runFfmpeg() {
        try {
            // Runs whatever AppState.ffmpegCommand holds at this moment through the RxJava API;
            // the subscriber is created with mode 0.
            RxFFmpegInvoke.getInstance().runCommandRxJava(AppState.ffmpegCommand).subscribe(new FfmpegProgressSubscriber(this, 0));
        } catch (UnsatisfiedLinkError | NoClassDefFoundError | Exception e) {
            Toast.makeText(this, "Your Device Not Supported Internal Library!\nWe apologize this incontinence!", Toast.LENGTH_LONG).show();
            startActivity(new Intent(this, HomeActivity.class));
            finish();
        }
    }

    // Internal folder that holds the preview renders.
    public final String getWorkDir() {
        // Rebuilds the shared static folder field on every call; mkdir creates only the last
        // level, so the app_name folder inside the files dir must already exist.
        MediaFileHelper.themeVideoInternalDir = new File(getFilesDir() + "/" + getResources().getString(R.string.app_name) + "/Theme Video");
        if (!MediaFileHelper.themeVideoInternalDir.exists()) {
            MediaFileHelper.themeVideoInternalDir.mkdir();
        }
        // The trailing slash lets callers append a bare file name such as "sample.mp4".
        return MediaFileHelper.themeVideoInternalDir.getAbsolutePath() + "/";
    }

    public final void preparePlayer() {
        // Same rule as in onCreate: the music-swapped render when musicChange is set, otherwise
        // the template render.
        if (musicChange) {
            AppState.themeVideoPath = getWorkDir() + "musicChange.mp4";
        } else {
            AppState.themeVideoPath = getWorkDir() + "sample.mp4";
        }
        // The data source factory feeds both the progressive source for the chosen file and the
        // media source factory given to the player builder.
        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(this, h0_2.w(this));
        ProgressiveMediaSource mediaSource = new e0_2(dataSourceFactory).a(g1_2.a(Uri.parse(AppState.themeVideoPath)));
        DefaultMediaSourceFactory loopedMediaSource = new DefaultMediaSourceFactory(dataSourceFactory);
        // A new player is built on every call and stored in the field, replacing the previous
        // reference.
        j_2 exoPlayerBuilder = new j_2(this);
        exoPlayerBuilder.m(loopedMediaSource);
        player = exoPlayerBuilder.c();
        player.E();
        player.b.c0();
        player.b.c0();
        player.b.V(Collections.singletonList(mediaSource), true);
        // Binds the view to this new player.
        playerView.setPlayer(player);
        player.E();
        player.b.c0();
        player.b.c0();
        player.b.c0();
        player.b.V(Collections.singletonList(mediaSource), true);
        player.b.prepare();
        // repeat the whole preview
        player.setRepeatMode(2);
        playerView.b();
        player.setPlayWhenReady(true);
        // Attaches a state listener created with mode 0 to the new player.
        player.i(new MediaPlayerStateListener(this, 0));
    }
}
