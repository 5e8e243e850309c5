/*
 * Plays a finished video, taken from the vpath intent extra, in a looping player, with a share
 * action. A native ad is shown only when the device is online and AppState.isEnabled is false.
 * Where the player is built and where F is called depend on the API level. Above M the player is
 * built in onStart and F runs in onStop; at M and below it is built in onResume and F runs in
 * onPause. Every pause stops playback, every resume requests it, and back goes to HomeActivity
 * rather than to the previous screen.
 */
package ph.talrolor.photoslideshowwithmusic.act;

import app.editor.DelegatingTask;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Build.VERSION;
import android.os.Build.VERSION_CODES;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import com.ads.control.ads.nativeAds.AperoNativeAdView;
import com.google.android.exoplayer2.ui.PlayerView;

import app.slideshow.data.AppState;
import app.slideshow.data.AdUnitIds;

import ads.AdManager;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

import app.ads3.j_2;

import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;

import l5.h0_2;

import localization.LocaleHelper;

import ph.talrolor.photoslideshowwithmusic.MyApplication;
import ph.talrolor.photoslideshowwithmusic.R;

import app.ui2.MediaPlayerStateListener;
import app.ui2.UiTask;

import w4.e0_2;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;

import feedback.AltEncoder;

import app.imageutil.ImageUtils;

import y3.g0_2;
import y3.g1_2;
import y3.o2_2;

public class ThemeVideoPreviewActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Set by initializePlayer; the lifecycle methods and the share action rely on it having been
     * built.
     */
    public o2_2 player;
    public PlayerView playerView;
    /**
     * Kept across lifecycle calls; onCreate fills it from the intent only while it is still null.
     */
    public Uri videoUri;
    public ImageView backButton;
    public ImageView shareButton;
    public ProgressBar progressBar;
    public AperoNativeAdView nativeAdView;

    @Override
    public void onClick(View view) {
        if (view == this.backButton) {
            onBackPressed();
        } else if (view == this.shareButton) {
            // Playback is paused before the chooser opens, so the video does not keep playing
            // behind it.
            this.player.setPlayWhenReady(false);
            this.player.getPlaybackState();

            try {

                String shareText = "Download Photo Slideshow With Music from https://play.google.com/store/apps/details?id=" +
                        getPackageName() + "&hl=en";
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_TEXT, shareText);
                intent.putExtra(Intent.EXTRA_STREAM, this.videoUri);
                intent.setData(this.videoUri);

                intent.setType("video/mp4");
                // Flag 1 is Intent.FLAG_GRANT_READ_URI_PERMISSION, which lets the chosen app read
                // videoUri. The Uri is placed in both EXTRA_STREAM and the data field.
                intent.addFlags(1);
                startActivity(Intent.createChooser(intent, "Share Video..."));
            } catch (Exception e) {
                Toast.makeText(this, "Unable to share video!", Toast.LENGTH_SHORT).show();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        super.onCreate(savedInstanceState);

        Locale locale = LocaleHelper.getLocale(AppState.languageCode);
        Resources resources = getResources();
        Configuration configuration = resources.getConfiguration();
        LocaleHelper.applyLocale(configuration, locale, resources, configuration);
        setContentView(2131558446);
        // Uri.parse is given the vpath extra, so the launching intent must supply that string.
        if (this.videoUri == null || this.videoUri.equals("")) {
            this.videoUri = Uri.parse(getIntent().getStringExtra("vpath"));
        }
        createFeedbackOptions().attach(this);
        // UiTask kind 2 runs on the main thread 1.5 seconds after creation.
        new Handler().postDelayed(new UiTask(this, 2), 1500);
        this.backButton = findViewById(R.id.ivback);
        this.shareButton = findViewById(R.id.ivshare);
        this.backButton.setOnClickListener(this);
        this.shareButton.setOnClickListener(this);
        AdManager.getInstance();
        this.nativeAdView = findViewById(R.id.ad_template_shown);

        // The ad view is shown and loaded only when online and AppState.isEnabled is false. In
        // both other cases it is hidden and the remote config is fetched instead.
        if (ImageUtils.isNetworkConnected()) {

            if (!AppState.isEnabled) {
                this.nativeAdView.setVisibility(View.VISIBLE);

                this.nativeAdView.a(this, AdUnitIds.previewNative);
            } else {
                MyApplication.fetchRemoteConfig();
                this.nativeAdView.setVisibility(View.GONE);
            }
        } else {
            MyApplication.fetchRemoteConfig();
            this.nativeAdView.setVisibility(View.GONE);
        }
        this.playerView = findViewById(R.id.exo_video_preview);
        this.progressBar = findViewById(R.id.progress_circular);
        // Resets the shared isThemeVideo flag once this preview has been set up.
        AppState.isThemeVideo = false;
    }

    @Override
    public final void onPause() {
        super.onPause();
        o2_2 current = this.player;
        current.setPlayWhenReady(false);
        current.getPlaybackState();

        // VERSION_CODES.M is 23. On API 23 and lower the player is built in onResume, so F is
        // paired with it here; newer levels call F in onStop instead.
        if (Build.VERSION.SDK_INT <= VERSION_CODES.M) {
            player.F();
        }
    }

    /**
     * Builds the options that onCreate attaches. DelegatingTask kind 4 supplies an AltEncoder
     * target, which is given white as its colour, an empty message and a contact email.
     */
    public final AltEncoder createFeedbackOptions() {
        getResources().getColor(2131099739);
        getResources().getColor(2131099740);
        DelegatingTask task = new DelegatingTask(4);
        int color2 = getResources().getColor(sg.bigo.ads.R.color.white);

        ((AltEncoder) task.target).color = color2;
        ((AltEncoder) task.target).message = "";
        ((AltEncoder) task.target).email = "support@feedback.example";
        return ((AltEncoder) task.target);
    }

    @Override
    public final void onStart() {
        super.onStart();
        if (this.videoUri == null || this.videoUri.equals("")) {
            Toast.makeText(this, "Video URI Not Foun", Toast.LENGTH_SHORT).show();
        } else if (VERSION.SDK_INT > VERSION_CODES.M) {
            initializePlayer();
        }
    }

    public final void initializePlayer() {

        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(this, h0_2.w(this));

        // The same progressive source for videoUri is used for both list hand-offs below.
        ProgressiveMediaSource mediaSource = new e0_2(dataSourceFactory).a(g1_2.a(this.videoUri));

        DefaultMediaSourceFactory sourceFactory = new DefaultMediaSourceFactory(dataSourceFactory);

        j_2 builder = new j_2(this);

        builder.m(sourceFactory);

        this.player = builder.c();

        this.player.E();

        this.player.b.c0();

        List singletonList = Collections.singletonList(mediaSource);

        this.player.b.c0();

        this.player.b.V(singletonList, true);

        this.playerView.setPlayer(this.player);

        this.player.E();

        g0_2 internalPlayer = this.player.b;

        internalPlayer.c0();

        internalPlayer.c0();

        List singletonList2 = Collections.singletonList(mediaSource);

        internalPlayer.c0();

        internalPlayer.V(singletonList2, true);

        // prepare is called only after the one-element source list has been handed to the inner
        // player. setPlayWhenReady(true) then starts playback as soon as the player is ready.
        internalPlayer.prepare();

        this.player.setPlayWhenReady(true);

        // Mode 2 is Player.REPEAT_MODE_ALL; with a single item, the video loops.
        this.player.setRepeatMode(2);

        this.playerView.b();

        // MediaPlayerStateListener kind 2 is registered last, after playback has been requested.
        this.player.i(new MediaPlayerStateListener(this, 2));


    }

    @Override
    public final void onResume() {
        super.onResume();
        if (this.videoUri == null || this.videoUri.equals("")) {
            Toast.makeText(this, "Video URI Not Found", Toast.LENGTH_SHORT).show();
        } else if (VERSION.SDK_INT <= VERSION_CODES.M) {
            initializePlayer();
        }

        // This runs on every API level, so the player must exist by now. Above M, onStart built
        // it; at M and below, the branch just above did.
        this.player.setPlayWhenReady(true);
        this.player.getPlaybackState();
    }

    @Override
    public final void onStop() {
        super.onStop();
        if (VERSION.SDK_INT > VERSION_CODES.M) {
            this.player.F();
        }
    }

    @Override
    public final void onBackPressed() {
        // Starts HomeActivity and finishes, so back never returns to the screen that opened the
        // preview.
        startActivity(new Intent(this, HomeActivity.class));
        finish();
    }
}
