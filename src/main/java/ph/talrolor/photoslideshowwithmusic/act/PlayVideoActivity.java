/*
 * Plays one video in a square player with a play/pause button, a seek bar, time labels, back and
 * share actions, and a native ad that is only sometimes shown. onCreate reads the video URI from
 * the "vpath" extra, sizes the container, wires the listeners and hands preparation and completion
 * to listener objects. Progress updates run as progressUpdater posted on progressHandler. onClick
 * posts it when playback starts, and each path that pauses playback (play button, back, share,
 * onPause) removes it. Back always opens HomeActivity and finishes this screen.
 */
package ph.talrolor.photoslideshowwithmusic.act;

import app.editor.DelegatingTask;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import com.ads.control.ads.nativeAds.AperoNativeAdView;

import app.ads.AdManager;
import app.slideshow.data.AdUnitIds;
import app.slideshow.data.AppState;

import java.util.Locale;

import localization.LocaleHelper;

import app.util.AppUtils;
import app.imageutil.ImageUtils;
import app.ui2.PlayVideoRunnable;

import feedback.AltEncoder;

import ph.talrolor.photoslideshowwithmusic.MyApplication;

import listeners.FeedbackHelper;
import listeners.CompletionListener;

import sg.bigo.ads.R;

public class PlayVideoActivity extends AppCompatActivity implements SeekBar.OnSeekBarChangeListener, View.OnClickListener {
    /**
     * Used as the duration for every toast here; 0 is Toast.LENGTH_SHORT.
     */
    public static final int startMode = 0;
    public Uri videoUri;
    public Button playButton;
    public ImageView backButton;
    public ImageView shareButton;
    public RelativeLayout videoContainer;
    /**
     * Gates the play button: while this is false, a tap only shows a wait toast instead of
     * starting playback.
     */
    public boolean prepared;
    public TextView currentTimeText;
    public TextView durationText;
    public SeekBar seekBar;
    public VideoView videoView;
    public AperoNativeAdView nativeAdView;
    /**
     * Handler and runnable work as a pair for progress updates; removeCallbacks must get this same
     * runnable instance, or a pause would leave updates running.
     */
    public final Handler progressHandler = new Handler();
    public final PlayVideoRunnable progressUpdater = new PlayVideoRunnable(this, 0);

    /**
     * Formats a millisecond count as zero-padded minutes and seconds, with no wrap into hours.
     * Example: 125000 ms is 125 s, which is 2 min 5 s, giving "02:05". 3725000 ms gives "62:05".
     */
    public static String formatTime(long ms) {
        int totalSeconds = (int) ms / 1000;
        int seconds = totalSeconds % 60;
        int minutes = totalSeconds / 60;
        String secondStr = seconds < 10 ? "0" + String.valueOf(seconds) : String.valueOf(seconds);
        String minuteStr = minutes < 10 ? "0" + String.valueOf(minutes) : String.valueOf(minutes);
        return minuteStr + ":" + secondStr;
    }

    @Override
    public final void onBackPressed() {
        // Playback and progress updates stop before HomeActivity starts; 0 passed to setVisibility
        // is View.VISIBLE.
        VideoView video = this.videoView;
        if (video != null && video.isPlaying()) {
            this.videoView.pause();
            playButton.setVisibility(0);
            progressHandler.removeCallbacks(progressUpdater);
        }
        startActivity(new Intent(this, HomeActivity.class));
        finish();
    }

    @Override
    public void onClick(View view) {
        Button button = this.playButton;
        Handler handler = this.progressHandler;
        PlayVideoRunnable updater = this.progressUpdater;
        // Views are matched by identity against the fields set in onCreate, so clicks from any
        // other view do nothing.
        if (view == button) {
            VideoView video = this.videoView;
            // A playing video pauses and its updates are removed. A stopped one starts only once
            // prepared is true, and the first progress update runs 100 ms later.
            if (video.isPlaying()) {
                video.pause();
                handler.removeCallbacks(updater);
                this.playButton.setBackgroundResource(2131231647);
            } else if (prepared) {
                video.start();
                this.playButton.setBackgroundResource(2131231644);
                handler.postDelayed(updater, 100L);
            } else {
                Toast.makeText(this, "Video Being Prepare Please Wait For A Moment!", startMode).show();
            }
        } else if (view == this.backButton) {
            onBackPressed();
        } else if (view == shareButton) {
            // Playback is paused before the chooser opens so the video does not keep running
            // behind it.
            VideoView video = this.videoView;
            if (video != null && video.isPlaying()) {
                video.pause();
                this.playButton.setVisibility(0);
                handler.removeCallbacks(updater);
            }
            try {
                String shareText = "Download Photo Slideshow With Music from https://play.google.com/store/apps/details?id=" + getPackageName() + "&hl=en";
                Intent intent = new Intent();
                intent.setAction("android.intent.action.SEND");
                intent.putExtra("android.intent.extra.TEXT", shareText);
                // The video URI is sent both as EXTRA_STREAM and as the intent data; flag 1 is
                // FLAG_GRANT_READ_URI_PERMISSION, which lets the receiving app read that URI.
                intent.putExtra("android.intent.extra.STREAM", videoUri);
                intent.setData(videoUri);
                intent.setType("video/mp4");
                intent.addFlags(1);
                startActivity(Intent.createChooser(intent, "Share Video..."));
            } catch (Exception ignored) {
                Toast.makeText(this, "Unable to share video!", startMode).show();
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Flag 128 is FLAG_KEEP_SCREEN_ON, so the screen stays on while this activity is in front.
        getWindow().addFlags(128);
        // Night mode is forced off before super.onCreate, and the locale from
        // AppState.languageCode is applied before setContentView, so the layout inflates with the
        // chosen language's resources.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        super.onCreate(savedInstanceState);
        Locale locale = LocaleHelper.getLocale(AppState.languageCode);
        Resources resources = getResources();
        Configuration configuration = resources.getConfiguration();
        LocaleHelper.applyLocale(configuration, locale, resources, configuration);
        setContentView(2131558448);
        buildConfig().attach(this);
        // Runs PlayVideoRunnable with mode 1 once, 1.5 seconds after creation, on the creating
        // thread's looper.
        new Handler().postDelayed(new PlayVideoRunnable(this, 1), 1500L);
        Uri uri = this.videoUri;
        // A URI that is already set is kept; otherwise the "vpath" string extra is parsed when
        // present.
        if ((uri == null || uri.equals("")) && getIntent().getStringExtra("vpath") != null) {
            this.videoUri = Uri.parse(getIntent().getStringExtra("vpath"));
        }

        AdManager.getInstance();
        nativeAdView = findViewById(2131361972);
        // The native ad is shown and loaded only when the network is connected and
        // AppState.isEnabled is false; otherwise it is hidden and remote config is fetched
        // instead.
        if (!ImageUtils.isNetworkConnected() || AppState.isEnabled) {
            MyApplication.fetchRemoteConfig();
            nativeAdView.setVisibility(View.GONE);
        } else {
            nativeAdView.setVisibility(View.VISIBLE);
            nativeAdView.a(this, AdUnitIds.nativeAdId);
        }
        videoContainer = findViewById(2131363508);
        // Both sides of the container are set to the screen width, making the player area square.
        ViewGroup.LayoutParams layoutParams = videoContainer.getLayoutParams();
        layoutParams.height = AppUtils.getScreenWidth(this);
        layoutParams.width = AppUtils.getScreenWidth(this);
        videoContainer.setLayoutParams(layoutParams);

        backButton = findViewById(2131362059);
        backButton.setOnClickListener(this);

        shareButton = findViewById(2131362081);
        shareButton.setOnClickListener(this);

        playButton = findViewById(2131362078);
        playButton.setOnClickListener(this);

        videoView = findViewById(2131363510);
        seekBar = findViewById(2131362973);
        seekBar.setOnSeekBarChangeListener(this);
        currentTimeText = findViewById(2131363440);
        durationText = findViewById(2131363441);

        // If videoUri is still null, the extra is parsed again. With no "vpath" extra, Uri.parse
        // gets null and throws NullPointerException, which shows a toast and leaves through
        // onBackPressed.
        try {
            if (videoUri == null) {
                videoUri = Uri.parse(getIntent().getStringExtra("vpath"));
            }
            videoView.setVideoURI(videoUri);
            // Preparation and completion are handled by listener objects that are bound to this
            // activity.
            videoView.setOnPreparedListener(new FeedbackHelper(this, 1));
            videoView.setOnCompletionListener(new CompletionListener(this, 2));
        } catch (NullPointerException e) {
            Toast.makeText(this, "Try Again to select video!", startMode).show();
            onBackPressed();
        }
        AppState.isThemeVideo = false;
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Leaving the foreground pauses playback and stops progress updates; nothing here resumes
        // playback on return.
        VideoView video = this.videoView;
        if (video != null && video.isPlaying()) {
            video.pause();
            playButton.setVisibility(View.VISIBLE);
            progressHandler.removeCallbacks(progressUpdater);
        }
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only drags by the user seek; changes made by code are ignored. progress is in
        // milliseconds, so 90000 seeks to 1:30 and shows "01:30".
        if (fromUser) {
            videoView.seekTo(progress);
            currentTimeText.setText(formatTime(progress));
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {

    }

    /**
     * Builds the AltEncoder config that onCreate attaches. The instance comes from a
     * DelegatingTask built with argument 4 and is given white as its color, an empty message and a
     * fixed support email.
     */
    public final AltEncoder buildConfig() {
        getResources().getColor(2131099739);
        getResources().getColor(2131099740);
        DelegatingTask builder = new DelegatingTask(4);
        int color = getResources().getColor(R.color.white);
        AltEncoder config = (AltEncoder) builder.target;
        config.color = color;
        config.message = "";
        config.email = "support@contact.example";
        return config;
    }
}
