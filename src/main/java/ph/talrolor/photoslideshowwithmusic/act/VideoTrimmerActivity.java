/*
 * Plays a video in a player view and lets the user choose a range with a range seekbar, tracking
 * startPosition, endPosition and currentPosition in seconds. The player is built on the main
 * thread in onCreate, and the rest of the setup runs as VideoTrimmerSetup on a one-off
 * single-thread executor. togglePlayback rewinds to startPosition when playFromStart is set or
 * playback is past endPosition. seekTo converts seconds to milliseconds for the player. The done
 * button finishes with RESULT_OK (-1) and back with RESULT_CANCELED (0).
 */
package ph.talrolor.photoslideshowwithmusic.act;

import com.google.android.exoplayer2.audio.AudioAttributes;

import android.app.Dialog;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import com.google.android.exoplayer2.ui.StyledPlayerView;

import app.slideshow.data.AppState;

import dialog.LoadingDialog;

import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import ph.talrolor.photoslideshowwithmusic.R;
import ph.talrolor.photoslideshowwithmusic.view.seekbar.widgets.CrystalRangeSeekbar;
import ph.talrolor.photoslideshowwithmusic.view.seekbar.widgets.CrystalSeekbar;

import app.ui2.VideoTrimmerSetup;
import app.ui2.UiTask;

import y3.g0_2;
import y3.w_2;

import localization.LocaleHelper;

public class VideoTrimmerActivity extends AppCompatActivity implements View.OnClickListener {
    public StyledPlayerView playerView;
    /**
     * Stays null if building it fails in onCreate; onDestroy and seekTo check for that.
     */
    public g0_2 player;
    public ImageView playPauseButton;
    public ImageView[] waveImages;
    public long totalDuration;
    public Uri videoUri;
    public TextView startTimeText;
    public TextView endTimeText;
    public CrystalRangeSeekbar rangeSeekbar;
    /**
     * Range bounds in seconds, both 0 until set.
     */
    public long startPosition = 0;
    public long endPosition = 0;
    public CrystalSeekbar progressSeekbar;
    /**
     * When true, togglePlayback restarts from startPosition and plays instead of toggling.
     */
    public boolean playFromStart;
    public Handler handler;

    public ProgressBar progressBar;

    /**
     * Compared directly with endPosition in togglePlayback, so it must use the same unit.
     */
    public long currentPosition;

    public LoadingDialog dialog;
    public ImageView backButton;
    public ImageView doneButton;
    public TextView remainingTimeText;

    public final UiTask updateTask = new UiTask(this, 4);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        super.onCreate(savedInstanceState);
        Locale locale = LocaleHelper.getLocale(AppState.languageCode);
        Resources resources = getResources();
        Configuration configuration = resources.getConfiguration();
        LocaleHelper.applyLocale(configuration, locale, resources, configuration);
        setContentView(2131558449);
        this.backButton = (ImageView) findViewById(R.id.ivback);
        this.doneButton = (ImageView) findViewById(R.id.ivpicksong);
        this.backButton.setOnClickListener(this);
        this.doneButton.setOnClickListener(this);
        this.dialog = new LoadingDialog(this, 2);
        this.playerView = (StyledPlayerView) findViewById(2131362883);
        this.playPauseButton = (ImageView) findViewById(R.id.iv_play_pause);
        this.rangeSeekbar = (CrystalRangeSeekbar) findViewById(R.id.bar_right_to_left);
        this.startTimeText = (TextView) findViewById(R.id.txtStartminutes);
        this.remainingTimeText = (TextView) findViewById(R.id.time_seconds_left);
        this.endTimeText = (TextView) findViewById(R.id.txtendminutes);
        this.progressSeekbar = (CrystalSeekbar) findViewById(R.id.seekbar_experiment);
        this.progressBar = (ProgressBar) findViewById(R.id.progress_circular);
        // Eight wave images, held in this fixed order.
        this.waveImages = new ImageView[]{(ImageView) findViewById(R.id.ivaudiowave1), (ImageView) findViewById(R.id.ivaudiowave5), (ImageView) findViewById(R.id.ivaudiowave4), (ImageView) findViewById(R.id.ivaudiowave0), (ImageView) findViewById(R.id.ivaudiowave), (ImageView) findViewById(R.id.ivaudiowave3), (ImageView) findViewById(R.id.ivaudiowave2), (ImageView) findViewById(R.id.ivaudiowave_1)};
        this.handler = new Handler();
        try {
            w_2 builder = new w_2(this);
            com.bumptech.glide.e_2.g(!builder.t);
            builder.t = true;
            this.player = new g0_2(builder, null);
            // Resize mode 0 is RESIZE_MODE_FIT, which keeps the whole frame visible at its aspect
            // ratio.
            this.playerView.setResizeMode(0);
            this.playerView.setPlayer(this.player);
            // Content type 3 is movie, usage 1 is media, capture policy 1 allows capture by all
            // apps, and spatialization behaviour 0 is auto.
            AudioAttributes audioAttributes = new AudioAttributes.Builder().setContentType(3).setFlags(0).setUsage(1).setAllowedCapturePolicy(1).setSpatializationBehavior(0).build();
            this.player.U(audioAttributes);
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("player 1", e.getMessage());
        }
        try {
            VideoTrimmerSetup setupTask = new VideoTrimmerSetup(this, 0);
            // The setup task runs off the main thread. Calling shutdown right after execute lets
            // that task finish and then ends the thread.
            ExecutorService executor = Executors.newSingleThreadExecutor();
            executor.execute(setupTask);
            executor.shutdown();
        } catch (Exception e) {
        }
    }

    @Override
    public void onClick(View view) {
        if (view == this.backButton) {
            onBackPressed();
        } else if (view == this.doneButton) {
            // -1 is Activity.RESULT_OK.
            setResult(-1);
            finish();
        }
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // 0 is Activity.RESULT_CANCELED.
        setResult(0);
        finish();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        g0_2 current = this.player;
        if (current != null) {
            // R is called only when the player was built.
            current.R();
        }
        Dialog dialog = this.dialog;
        // An open dialog is dismissed so its window does not outlive the activity.
        if (dialog != null && dialog.isShowing()) {
            this.dialog.dismiss();
        }
        // Removes pending runs of updateTask so it cannot run after the screen is gone.
        this.handler.removeCallbacks(this.updateTask);
    }

    @Override
    public final void onPause() {
        super.onPause();
        this.player.setPlayWhenReady(false);
    }

    public final void togglePlayback() {
        try {
            if (this.playFromStart) {
                seekTo(this.startPosition);
                this.player.setPlayWhenReady(true);
                return;
            }
            // Example: with startPosition 5, endPosition 20 and currentPosition 21, playback
            // rewinds to 5 before toggling. At currentPosition 20 exactly, the difference is 0 and
            // no rewind happens.
            if (this.currentPosition - this.endPosition > 0) {
                seekTo(this.startPosition);
            }
            // XOR with true negates the flag, so a playing video pauses and a paused one plays.
            this.player.setPlayWhenReady(this.player.getPlayWhenReady() ^ true);
        } catch (Exception e) {
            // Exceptions are printed, and playback stays as it was.
            e.printStackTrace();
        }
    }

    // Positions are kept in seconds; the player expects milliseconds.
    public final void seekTo(long seconds) {
        y3.e_2 basePlayer = this.player;
        if (basePlayer != null) {
            // Example: seekTo(12) passes 12000 milliseconds. Nothing happens when player is null.
            basePlayer.z(5, seconds * 1000);
        }
    }
}
