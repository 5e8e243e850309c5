/*
 * Hosts the slideshow editor. onCreate builds the slide timeline in GlHolder.shared from
 * AppState.savedImages, fills the thumbnail strip, loads the transitions and wires the preview
 * TextureView, music player, sticker view and dialogs. onClick handles the tapped controls. The
 * duration buttons call setSlideDuration, which retimes the slides, reapplies transitions,
 * rebuilds the thumbnails and then clicks play. State is shared through static AppState fields
 * such as images, seconds per slide, music path and start, and transitions, so helper listeners
 * and other screens read and write the same values. pausePlayback and stopPreview stop playback by
 * cancelling the progress timer and pausing or releasing the MediaPlayer.
 */
package ph.talrolor.photoslideshowwithmusic.slideshow;

import app.adapters.TransitionAdapter;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.ParcelFileDescriptor;
import android.os.StatFs;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.Log;
import android.view.TextureView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ads.control.ads.bannerAds.AperoBannerAdView;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import app.ads2.RewardedAdHolder;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.Timer;

import ph.talrolor.photoslideshowwithmusic.MyApplication;
import ph.talrolor.photoslideshowwithmusic.R;
import ph.talrolor.photoslideshowwithmusic.act.DragActivity;
import ph.talrolor.photoslideshowwithmusic.act.MusicActivity;
import ph.talrolor.photoslideshowwithmusic.imagepicker.features.ImagePickerConfig;
import ph.talrolor.photoslideshowwithmusic.imagepicker.model.Image;
import ph.talrolor.photoslideshowwithmusic.imgmaster.IEPreviewView;
import ph.talrolor.photoslideshowwithmusic.sitcker.StickerView;
import ph.talrolor.photoslideshowwithmusic.slideshow.model.Transition;
import ph.talrolor.photoslideshowwithmusic.utils.WrapContentLinearLayoutManager;
import ph.talrolor.photoslideshowwithmusic.view.SliderLib.HorizontalThumbnailListView;

import app.transition.Transition2;
import transition.DirectionalTransition;
import app.transition.EffectTransition;
import app.transition.ParamTransition;
import app.transition.ShadowTransition;
import app.transition.ParamsTransition;
import app.transition.OpeningTransition;
import app.transition.ColorTransition;
import app.transition.CenterBackTransition;
import app.transition.StepTransition;
import transition.TimeBlindsTransition;
import transition.CrossTransition;
import transition.DualTransition;
import transition.SweepTransition;
import transition.FoldTransition;
import transition.BlendTransition;
import transition.WaveTransition;
import transition.SplitTransition;
import transition.ZoomTransition;

import app.media3.MediaFileHelper;

import app.ui2.UiTask;

import sticker.StickerIcon;
import sticker.DrawableSticker;
import sticker.TextSticker;

import app.slideshow.data.AppState;
import app.slideshow.data.AdUnitIds;
import app.slideshow.internal.SlideMakerClickListener;
import app.slideshow.internal.ExportProgressListener;
import app.slideshow.internal.CharCountWatcher;
import app.slideshow.internal.FileCopyTask;
import app.slideshow.internal.SlideDialogClickListener;
import app.slideshow.internal.ActivityTask;
import app.video.GlHolder;
import app.video.SlideData;
import app.video.SlideItem;
import app.video.CleanupTask;
import app.video.SlideBatch;
import app.slideshow.LogSink;
import app.thumbnail.ThumbnailItem;
import ad.callbacks.AdHelper;
import events.AdEventListener;
import localization.LocaleHelper;
import app.adapters2.ClickDispatcher;
import app.imageutil.ImageUtils;
import tasks.StickerPostRunnable;
import timer.SlideScrollTask;

/**
 * Implements View.OnClickListener so that the single onClick switch on view ids serves every view
 * registered with setOnClickListener(this).
 */
public class SlideMakerActivity extends AppCompatActivity implements View.OnClickListener
{
    /**
     * onCreate sets this container's dimension ratio inside constraintContainer from aspectRatio,
     * which fixes the shape of the preview area.
     */
    public RelativeLayout ratioContainer;

    /**
     * Render target handed to GlHolder.shared in onCreate; a SlideBatch is installed as its
     * surface texture listener.
     */
    public IEPreviewView previewView;
    public ConstraintLayout constraintContainer;

    /**
     * Built in onCreate with an editor, a character counter and Add/Cancel buttons. btnSetting
     * opens it only when no watermark is required and more than 100 MB is free.
     */
    public Dialog textStickerDialog;
    /**
     * Starting value of pendingTransitionIndex.
     */
    public static final int defaultIndex = 0;

    /**
     * Gap between thumbnail groups in dp. After conversion to pixels it is also subtracted from
     * half the screen width to give the strip's start and end padding.
     */
    public final int groupPaddingDp = 1;
    /**
     * Ratio string passed to ConstraintSet.setDimensionRatio; onCreate sets "1:1", which gives a
     * square preview.
     */
    public String aspectRatio;
    public HorizontalThumbnailListView thumbnailList;
    /**
     * Image view inside previewDialog; onCreate loads defaultPreviewUrl into it with Glide.
     */
    public ImageView previewImage;
    /**
     * Main-thread handler that posts hideBannerRunnable 3000 ms after playback taps; pausePlayback
     * and stopPreview remove any pending post.
     */
    public final Handler handler = new Handler();
    /**
     * Set to true as the last step of a loadTransitions call that completes.
     */
    public boolean listLoaded = false;
    public TextView durationText;


    /**
     * stylePanel, mainPanel and transitionList take turns in the same bottom area: btnStyle,
     * btnOption and the case for view id 2131362566 each show one of them and hide the other two.
     */
    public LinearLayout stylePanel;
    /**
     * Created on the first play tap while music is set. It becomes null again after a failed
     * prepare, after stopPreview while it is playing, and in onDestroy.
     */
    public MediaPlayer musicPlayer;

    public TextView dialogText;

    /**
     * One indicator per duration button. Each duration case shows its own indicator and hides the
     * other six.
     */
    public ImageView duration2Indicator;
    public ImageView duration3Indicator;
    public ImageView duration4Indicator;
    public ImageView duration5Indicator;
    public ImageView duration6Indicator;
    public ImageView duration7Indicator;
    public ImageView duration8Indicator;


    public LinearLayout mainPanel;

    // for set music
    public Button removeMusicButton;
    /**
     * Shown together with the song name while AppState.musicPathOrUri is set; addMusicButton takes
     * its place when that value is null.
     */
    public LinearLayout musicInfoPanel;
    public TextView musicNameText;
    public Button addMusicButton;

    /**
     * Non-cancelable dialog opened from btnSetting while watermarkRequired is true. Its three
     * buttons use SlideMakerClickListener with codes 3, 4 and 5.
     */
    public Dialog watermarkDialog;
    public Button watermarkButton;
    public int pendingTransitionIndex = defaultIndex;

    /**
     * Built in onCreate as non-cancelable. onDestroy dismisses it only when it is showing and the
     * activity is not finishing.
     */
    public Dialog nativeAdDialog;

    /**
     * Reset to 0 by clearThumbnails whenever setSlideDuration runs.
     */
    public int selectedPosition = 0;

    /**
     * Title-less, non-cancelable dialog whose layout and views use raw resource ids. Its two
     * buttons use SlideMakerClickListener codes 0 and 1.
     */
    public Dialog previewDialog;
    public Button previewButton;
    /**
     * Empty until onCreate points it at watermark.gif under AppState.imagePath, which happens when
     * watermarkRequired is true. Glide loads it into both the watermark dialog and
     * backgroundImage.
     */
    public String watermarkUrl = "";
    public File outputFile = null;
    public boolean pendingStart = false;


    public int gridColumns = 1;


    /**
     * Shows AppState.videoDurationSeconds, which is seconds per slide times image count: 3 s and 5
     * images show 15.
     */
    public TextView totalFramesText;
    public final String defaultPreviewUrl = "file:///android_asset/TransitionThumbs/default.gif";

    /**
     * Transition length in ms passed to GlHolder.shared.setTransition. loadTransitions and
     * setSlideDuration set it to 800 when secondsPerSlide is 1 or less and to 1300 otherwise, the
     * same as this starting value.
     */
    public long transitionDurationMs = 1300L;

    public TransitionAdapter transitionAdapter;
    /**
     * Decides two things: whether onCreate builds watermarkUrl, and whether btnSetting opens
     * watermarkDialog or goes to the storage check and text dialog.
     */
    public boolean watermarkRequired = true;
    /**
     * Filled by loadInterstitialAd when there is a network connection and AppState.isEnabled is
     * false; onRewardUnavailable calls loadInterstitialAd again to refill it.
     */
    public RewardedAdHolder rewardedAd;


    /**
     * Releasing the player frees its native resources. Nulling the field makes later pausePlayback
     * or stopPreview calls skip it.
     */
    @Override
    public final void onDestroy()
    {
        super.onDestroy();
        if (musicPlayer != null)
        {
            musicPlayer.release();
            musicPlayer = null;
        }
        if (nativeAdDialog != null && nativeAdDialog.isShowing() && !isFinishing())
        {
            nativeAdDialog.dismiss();
        }
    }

    /**
     * Any departure from the foreground pauses the preview, so music and the progress timer do not
     * keep running behind another screen.
     */
    @Override
    public final void onPause()
    {
        super.onPause();
        pausePlayback();
    }



    /**
     * Loaded in onCreate under the same network and AppState.isEnabled condition as rewardedAd.
     * loadInterstitialAd writes rewardedAd, not this field.
     */
    public RewardedAdHolder interstitialAd;
    /**
     * True while the preview plays. The play icon toggles it; pausePlayback and stopPreview clear
     * it. setSlideDuration relies on it being false after stopPreview so its synthetic play click
     * starts playback.
     */
    public boolean playing = false;
    /**
     * Fixed to true, so each image's thumbnail group holds a single ThumbnailItem rather than one
     * per second.
     */
    public final boolean singleGroupMode = true;

    /**
     * Sets up the editor in this order: locale, layout, default-music state, ads, dialogs, sticker
     * icons, the slide timeline in GlHolder.shared, views, the preview surface, thumbnails,
     * transitions, and finally the text and ad dialogs. The timeline is built before
     * loadTransitions, which calls setTransition once for each saved-image index.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        // Keeps the screen on while this window is visible, so a long preview does not let the
        // display dim.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onCreate(savedInstanceState);
        // Fixes the app's default night mode to light for this and later screens.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);

        // Self-reference read by loadTransitions, by the TransitionAdapter constructor and by the
        // dpToPx and asset calls.
        this.activity = this;


        // Passes the locale for AppState.languageCode, together with the current configuration, to
        // LocaleHelper.applyLocale. This happens before setContentView inflates the layout.
        Locale locale = LocaleHelper.getLocale(AppState.languageCode);
        Resources res = getResources();
        Configuration config = res.getConfiguration();
        LocaleHelper.applyLocale(config, locale, res, config);

        setContentView(R.layout.activity_slide_maker);

        backgroundImage = (ImageView) findViewById(R.id.backgroundImage);

        // The .temp_music folder under internal storage holds default.mp3. Whether the folder
        // exists decides the starting music state below.
        MediaFileHelper.tempAudioDir = new File(getApplicationContext().getFilesDir(), ".temp_music");


        // If the folder exists and no track is set (name or path null), default.mp3 in it becomes
        // the track when the file is present; otherwise the music is cleared. An existing choice
        // with both values set is kept. A missing folder is created, and the music is cleared.
        if (MediaFileHelper.tempAudioDir.exists())
        {
            if (AppState.musicDisplayName == null || AppState.musicPathOrUri == null)
            {
                File defaultAudio = new File(MediaFileHelper.tempAudioDir.getAbsolutePath() + "/default.mp3");
                if (defaultAudio.exists())
                {
                    AppState.musicPathOrUri = MediaFileHelper.tempAudioDir.getAbsolutePath() + "/default.mp3";
                    AppState.musicDisplayName = "Default.mp3";

                } else
                {
                    AppState.musicPathOrUri = null;
                    AppState.musicDisplayName = null;
                }
            }

        } else
        {
            MediaFileHelper.tempAudioDir.mkdirs();
            AppState.musicPathOrUri = null;
            AppState.musicDisplayName = null;
        }


        // Only when a watermark is required does watermarkUrl get a value; otherwise it stays the
        // empty string that Glide is given below.
        if (watermarkRequired)
        {
            watermarkUrl = AppState.imagePath + "/watermark.gif";
        }

        // Makes the banner placeholder visible only when ImageUtils reports a network connection.
        if (ImageUtils.isNetworkConnected())
        {
            ((AperoBannerAdView) findViewById(R.id.bannerPlaceholder)).setVisibility(View.VISIBLE);
            AperoBannerAdView.a(this, AdUnitIds.bannerId);
        }

        // An ad is requested only with a connection and AppState.isEnabled false; in every other
        // case MyApplication.fetchRemoteConfig runs instead.
        if (ImageUtils.isNetworkConnected() && !AppState.isEnabled)
        {
            interstitialAd = AdHelper.getInstance().loadAd(this, AdUnitIds.interstitialId);
        } else
        {
            MyApplication.fetchRemoteConfig();
        }

        // loadInterstitialAd repeats the same check and stores its own result in rewardedAd, so
        // with a connection two requests with the interstitial unit id are made here.
        loadInterstitialAd();

        // Title-less dialog with a transparent window background, so the layout's own shape is
        // what shows. It cannot be cancelled by back or by an outside tap, so it stays open until
        // code dismisses it.
        watermarkDialog = new Dialog(this);
        watermarkDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        watermarkDialog.setContentView(R.layout.dialog_watermark);
        watermarkDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Copies the activity window's attributes, then forces full width and content height for
        // the dialog window.
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

        watermarkDialog.getWindow().setAttributes(layoutParams);
        watermarkDialog.setCanceledOnTouchOutside(false);
        watermarkDialog.setCancelable(false);

        ImageView watermarkImage = (ImageView) watermarkDialog.findViewById(R.id.imageGif);
        Glide.with(getApplicationContext()).load(watermarkUrl).into(watermarkImage);

        // SlideMakerClickListener takes a code that selects its action: 3 for the remove button, 4
        // for the watch button and 5 for the create-video button.
        watermarkDialog.findViewById(R.id.btnRemove).setOnClickListener(new SlideMakerClickListener(this, 3));

        Button removeWatermark = (Button) watermarkDialog.findViewById(R.id.btnWatch);
        removeWatermark.setOnClickListener(new SlideMakerClickListener(this, 4));

        watermarkButton = (Button) watermarkDialog.findViewById(R.id.btnCreateVideo);
        watermarkButton.setOnClickListener(new SlideMakerClickListener(this, 5));

        // Built the same way as watermarkDialog: transparent background, full width,
        // non-cancelable.
        previewDialog = new Dialog(this);
        previewDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        previewDialog.setContentView(2131558876);
        previewDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        WindowManager.LayoutParams previewLayoutParams = new WindowManager.LayoutParams();
        previewLayoutParams.copyFrom(getWindow().getAttributes());
        previewLayoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        previewLayoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

        previewDialog.getWindow().setAttributes(previewLayoutParams);
        previewDialog.setCanceledOnTouchOutside(false);
        previewDialog.setCancelable(false);

        previewImage = (ImageView) previewDialog.findViewById(2131363499);
        Glide.with(getApplicationContext()).load(defaultPreviewUrl).into(previewImage);

        previewDialog.findViewById(2131362082).setOnClickListener(new SlideMakerClickListener(this, 0));

        previewButton = (Button) previewDialog.findViewById(2131362083);
        previewButton.setOnClickListener(new SlideMakerClickListener(this, 1));

        // backgroundImage shows the same GIF as the watermark dialog, loaded from watermarkUrl.
        Glide.with(getApplicationContext()).load(watermarkUrl).into(backgroundImage);

        aspectRatio = "1:1";
        Log.d("center crop", "false");

        // The three icons are passed to stickerView.setIcons in this order. Each one gets its
        // drawable, an int argument (0, 3 or 1) and an AdEventListener with code 13, 15 or 14.
        this.iconFirst = new StickerIcon(ContextCompat.getDrawable(this, R.drawable.ic_photo_crop_stick), 0);
        this.iconFirst.iconEvent = new AdEventListener(13, null);

        this.iconSecond = new StickerIcon(ContextCompat.getDrawable(this, R.drawable.ic_copy_stick), 3);
        this.iconSecond.iconEvent = new AdEventListener(15, null);

        this.iconThird = new StickerIcon(ContextCompat.getDrawable(this, R.drawable.ic_flip_stick), 1);
        this.iconThird.iconEvent = new AdEventListener(14);

        // Starts a SlideData thread and stores it as GlHolder.shared.thread. The CleanupTask
        // objects queued in the loop below and in setSlideDuration are enqueued on this thread, so
        // it is started before any slide is prepared.
        LogSink iEManager = GlHolder.shared;
        SlideData iEThread = new SlideData();
        iEManager.thread = iEThread;
        iEThread.start();

        // slideDuration adds secondsPerSlide times 1000 for every saved image, including images
        // skipped for an empty path: 4 images at 3 s give 12000.
        this.slideDuration = 0;
        for (int i = 0; i < AppState.savedImages.size(); i++)
        {
            iEManager = GlHolder.shared;
            String path = AppState.savedImages.get(i).path;
            // Each slide lasts secondsPerSlide seconds. With secondsPerSlide 3 and four images, the slides
            // span 0-3000, 3000-6000, 6000-9000 and 9000-12000 ms.
            long duration = AppState.secondsPerSlide * 1000;
            // An empty path or a negative duration logs an error and adds no SlideItem, so items
            // can end up with fewer entries than savedImages.
            if (TextUtils.isEmpty(path))
            {
                Log.e("IEManager", "Image path can not be null or empty!");
            } else if (duration < 0)
            {
                Log.e("IEManager", "Duration can not < 0!");
            } else
            {
                // The start time is the sum of the durations already in items, so each new slide
                // begins where the previous one ends. The list is rescanned for every image.
                long timeLine = 0;
                for (SlideItem tmpData : (List<SlideItem>) iEManager.items)
                {
                    timeLine += tmpData.duration;
                }
                long scaleDuration = duration;
                long scaleEnd = timeLine + scaleDuration;

                // The SlideItem gets its path, start and end. prepare(true) then runs, and if it
                // leaves a texture, a CleanupTask with code 2 is queued on the render thread.
                SlideItem data = new SlideItem(path, timeLine, scaleEnd);
                ((List<SlideItem>) iEManager.items).add(data);

                data.prepare(true);

                if (data.texture != null)
                {
                    ((SlideData) iEManager.thread).enqueue(new CleanupTask(iEManager, 2));
                }
            }
            this.slideDuration += AppState.secondsPerSlide * 1000;

        }


        this.stickerView = (StickerView) findViewById(R.id.sticker_view);
        this.stickerView.setIcons(Arrays.asList(this.iconFirst, this.iconSecond, this.iconThird));

        // ExportProgressListener code 0 is the same kind of listener that the preview manager and
        // the transition adapter receive.
        this.stickerView.stickerListener = new ExportProgressListener(this, 0);

        ((LinearLayout) findViewById(2131362555)).setOnClickListener(this);
        ((LinearLayout) findViewById(2131362559)).setOnClickListener(this);
        ((LinearLayout) findViewById(2131362566)).setOnClickListener(this);
        ((LinearLayout) findViewById(R.id.btnText)).setOnClickListener(this);
        ((LinearLayout) findViewById(R.id.btnSticker)).setOnClickListener(this);
        ((LinearLayout) findViewById(R.id.btnStyle)).setOnClickListener(this);
        ((LinearLayout) findViewById(R.id.btnOption)).setOnClickListener(this);

        // These three views are used by the ConstraintSet step and by the preview wiring further
        // down.
        constraintContainer = (ConstraintLayout) findViewById(R.id.constraint_container);
        ratioContainer = (RelativeLayout) findViewById(R.id.ratioContainer);
        previewView = (IEPreviewView) findViewById(R.id.preview_view);
        ((ImageView) findViewById(R.id.btnSetting)).setOnClickListener(this);
        ((ImageView) findViewById(R.id.btnClose)).setOnClickListener(this);
        // Horizontal strip of image groups; onCreate and setSlideDuration set its sizes and
        // paddings and fill it.
        thumbnailList = (HorizontalThumbnailListView) findViewById(R.id.scrollimages);

        this.playButton = (ImageView) findViewById(R.id.playIcon);
        this.playButton.setOnClickListener(this);
        // Transitions scroll horizontally; loadTransitions sets the adapter on this list.
        transitionList = (RecyclerView) findViewById(R.id.transitionList);
        transitionList.setLayoutManager(new WrapContentLinearLayoutManager(this, LinearLayoutManager.HORIZONTAL));

        ImageView baseImageView = (ImageView) findViewById(R.id.baseImageView);
        ImageView gridSquare = (ImageView) findViewById(R.id.gridSquare);
        ImageView gridThree = (ImageView) findViewById(R.id.gridThree);
        ImageView divisionView = (ImageView) findViewById(R.id.divisionView);


        stylePanel = (LinearLayout) findViewById(R.id.style_panel);
        mainPanel = (LinearLayout) findViewById(R.id.main_panel);
        removeMusicButton = (Button) findViewById(R.id.removeMusicButton);
        removeMusicButton.setOnClickListener(this);
        addMusicButton = (Button) findViewById(R.id.addMusicButton);
        addMusicButton.setOnClickListener(this);

        musicNameText = (TextView) findViewById(R.id.musicLabel);

        ((LinearLayout) findViewById(R.id.btnDuration2)).setOnClickListener(this);
        ((LinearLayout) findViewById(R.id.btnDuration3)).setOnClickListener(this);
        ((LinearLayout) findViewById(R.id.btnDuration4)).setOnClickListener(this);
        ((LinearLayout) findViewById(R.id.btnDuration5)).setOnClickListener(this);
        ((LinearLayout) findViewById(R.id.btnDuration6)).setOnClickListener(this);
        ((LinearLayout) findViewById(R.id.btnDuration7)).setOnClickListener(this);
        ((LinearLayout) findViewById(R.id.btnDuration8)).setOnClickListener(this);

        duration2Indicator = (ImageView) findViewById(R.id.duration2Indicator);
        duration3Indicator = (ImageView) findViewById(R.id.duration3Indicator);
        duration4Indicator = (ImageView) findViewById(R.id.duration4Indicator);
        duration5Indicator = (ImageView) findViewById(R.id.duration5Indicator);
        duration6Indicator = (ImageView) findViewById(R.id.duration6Indicator);
        duration7Indicator = (ImageView) findViewById(R.id.duration7Indicator);
        duration8Indicator = (ImageView) findViewById(R.id.duration8Indicator);

        durationText = (TextView) findViewById(R.id.durationText);
        totalFramesText = (TextView) findViewById(R.id.totalFramesText);

        ((RelativeLayout) findViewById(2131362528)).setOnClickListener(this);

        LinearLayout bottomLayout = (LinearLayout) findViewById(2131362516);

        musicInfoPanel = (LinearLayout) findViewById(R.id.musicInfoPanel);


        // Both bottom panels start hidden, so only the thumbnail strip and the preview are shown
        // until a tab is tapped.
        stylePanel.setVisibility(View.GONE);
        mainPanel.setVisibility(View.GONE);

        // Matches the music controls to the state decided above: the panel with the name when a
        // track is set, the add button otherwise.
        if (AppState.musicPathOrUri != null)
        {
            musicInfoPanel.setVisibility(View.VISIBLE);
            musicNameText.setText(AppState.musicDisplayName);
            addMusicButton.setVisibility(View.GONE);
        } else
        {
            musicInfoPanel.setVisibility(View.GONE);
            addMusicButton.setVisibility(View.VISIBLE);
        }

        transitionList.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        // hideBannerRunnable is a UiTask with code 14, first posted 3000 ms after start. The case
        // for view id 2131362528 reposts it on a tap while playing.
        handler.postDelayed(hideBannerRunnable, 3000L);
        // Clones the current constraints, sets ratioContainer's dimension ratio to aspectRatio and
        // applies them back. With "1:1" the preview is square; a different ratio string here
        // changes its shape.
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(SlideMakerActivity.this.constraintContainer);
        constraintSet.setDimensionRatio(this.ratioContainer.getId(), aspectRatio);
        constraintSet.applyTo(SlideMakerActivity.this.constraintContainer);


        // Wires the preview into GlHolder.shared: the TextureView as target, isExport false for
        // on-screen playback, and an ExportProgressListener. The same listener goes to the
        // SlideBatch that receives the surface texture callbacks.
        iEManager = GlHolder.shared;
        TextureView videoTextureView = this.previewView;
        Boolean isExport = Boolean.FALSE;
        ExportProgressListener iETextureListener = new ExportProgressListener(this, 0);
        iEManager.textureView = videoTextureView;
        iEManager.isExport = isExport;
        iEManager.listener = iETextureListener;
        videoTextureView.setSurfaceTextureListener(new SlideBatch(iEManager, iETextureListener));

        // thumbPage is the square thumbnail edge in pixels, taken from thumbnailSizeDp; the same
        // value serves as the item height and width.
        int thumbPage = AppState.dpToPx(SlideMakerActivity.this, thumbnailSizeDp);
        int screenWidth = getResources().getDisplayMetrics().widthPixels;

        int thumbImageGroupPaddingEnd = AppState.dpToPx(SlideMakerActivity.this, groupPaddingDp);
        int thumbImagePaddingVerticalHeight = AppState.dpToPx(activity, 65);



        this.thumbnailList.setImageHeight(thumbPage);
        this.thumbnailList.setImageWidth(thumbPage);
        // Each side of the strip gets half the screen width minus the group gap: a 1080 px screen
        // with a 3 px gap gives 540 - 3 = 537 px.
        this.thumbnailList.setStartPaddingWidth(((screenWidth / 2) - thumbImageGroupPaddingEnd));
        this.thumbnailList.setEndPaddingWidth(((screenWidth / 2) - thumbImageGroupPaddingEnd));
        this.thumbnailList.setGroupPaddingWidth(thumbImageGroupPaddingEnd);
        this.thumbnailList.setPaddingVerticalHeight(AppState.dpToPx(this, 2.0f));

        this.thumbnailList.setSelectedGroupBg(getResources().getDrawable(R.drawable.bg_selected_group));
        this.thumbnailList.setImageGroupListener(thumbnailListener);

        // Each saved image is decoded at full size. BitmapFactory.decodeFile returns null for a
        // path it cannot decode, in which case the getWidth call below throws.
        for (Image images : AppState.savedImages)
        {
            Bitmap btp = BitmapFactory.decodeFile(images.path);

            // Center-crop the image into a square thumbnail.
            int width = btp.getWidth();
            int height = btp.getHeight();
            float size = thumbPage;
            float srcWidth = width;
            float srcHeight = height;
            // Taking the larger of the two ratios makes the image cover the whole square. A
            // 4000x3000 photo into 150 px: the ratios are 0.0375 and 0.05, so scale is 0.05. That
            // gives a 200x150 rect at left -25 and top 0, and 25 px on each side fall outside the
            // thumbnail.
            float scale = Math.max(size / srcWidth, size / srcHeight);
            float scaledWidth = srcWidth * scale;
            float scaledHeight = scale * srcHeight;
            float left = (size - scaledWidth) / 2.0f;
            float top = (size - scaledHeight) / 2.0f;
            RectF targetRect = new RectF(left, top, scaledWidth + left, scaledHeight + top);
            // The thumbnail takes the source bitmap's pixel config, and the canvas scales the
            // whole source into targetRect.
            Bitmap thumb = Bitmap.createBitmap(thumbPage, thumbPage, btp.getConfig());
            new Canvas(thumb).drawBitmap(btp, null, targetRect, null);

            ArrayList<ThumbnailItem> bList = new ArrayList<>();

            if (singleGroupMode)
            {
                bList.add(new ThumbnailItem(thumb, thumbPage, thumbPage));
            } else
            {
                for (int j = 0; j < AppState.secondsPerSlide; j++)
                {
                    bList.add(new ThumbnailItem(thumb, thumbPage, thumbPage));
                }
            }

            this.thumbnailList.addImageGroup(bList);

        }

        // A Throwable from loadTransitions is printed, and onCreate continues. This covers a
        // missing asset, bad JSON, or an empty list making nextInt(0) throw. When the failure
        // comes before setAdapter, transitionList has no adapter.
        try
        {
            loadTransitions();
        } catch (Throwable e)
        {
            e.printStackTrace();
        }


        // videoDurationSeconds is secondsPerSlide times the image count: 3 s and 5 images give 15.
        this.durationText.setText(String.format(getString(R.string.duration_seconds), AppState.secondsPerSlide));
        AppState.videoDurationSeconds = AppState.secondsPerSlide * AppState.savedImages.size();
        this.totalFramesText.setText(String.format(getString(R.string.total_images), AppState.videoDurationSeconds));

        this.stylePanel.setVisibility(View.GONE);
        this.mainPanel.setVisibility(View.GONE);

        // Text entry dialog: CharCountWatcher keeps the counter in step with the editor. Add goes
        // through ClickDispatcher code 7, which is given the EditText; Cancel uses
        // SlideMakerClickListener code 2.
        textStickerDialog = new Dialog(this);
        textStickerDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        textStickerDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        textStickerDialog.setContentView(R.layout.dialog_text);

        EditText editText = (EditText) textStickerDialog.findViewById(R.id.editText);
        TextView charCountTextView = (TextView) textStickerDialog.findViewById(R.id.char_count);
        CharCountWatcher charCountWatcher = new CharCountWatcher(editText, charCountTextView);

        editText.addTextChangedListener(charCountWatcher);

        Button addButton = (Button) textStickerDialog.findViewById(R.id.btnAdd);
        Button cancelButton = (Button) textStickerDialog.findViewById(R.id.btnCancel);

        addButton.setOnClickListener(new ClickDispatcher(this, editText, 7));
        cancelButton.setOnClickListener(new SlideMakerClickListener(this, 2));

        // Non-cancelable dialog with a message and a countdown view. Its included ad container is
        // hidden here regardless of AdUnitIds.nativeEnabled.
        nativeAdDialog = new Dialog(this);
        nativeAdDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        nativeAdDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        nativeAdDialog.setContentView(R.layout.dialog_native_ad);
        nativeAdDialog.setCancelable(false);

        dialogText = (TextView) nativeAdDialog.findViewById(R.id.dialog_message);
        TextView startText = (TextView) nativeAdDialog.findViewById(R.id.dialog_countdown);

        View nativeAdContainer = nativeAdDialog.findViewById(R.id.includeDialogAd);
        NativeAdView nativeAdView = (NativeAdView) nativeAdContainer.findViewById(R.id.ad_view);

        Boolean nativeAdEnabled = AdUnitIds.nativeEnabled;
        nativeAdContainer.setVisibility(View.GONE);
    }

    public final float thumbnailSizeDp = 50f;

    public StickerView stickerView;
    public ImageView backgroundImage;

    /**
     * Image group listener set on thumbnailList in onCreate and again in setSlideDuration after
     * the groups are rebuilt.
     */
    public final ActivityTask thumbnailListener = new ActivityTask(this);

    public final UiTask hideBannerRunnable = new UiTask(this, 14);



    /**
     * Written by the duration buttons as image count times seconds, the same value stored in
     * AppState.videoDurationSeconds.
     */
    public int gridColumnViews;

    public ImageView playButton;

    public StickerIcon iconThird;
    public StickerIcon iconSecond;

    /**
     * Each play start creates a new Timer that runs SlideScrollTask code 1 every 100 ms, starting
     * at once. pausePlayback and stopPreview cancel it and set the field to null.
     */
    public Timer progressTimer;


    /**
     * Total timeline length in ms as summed in onCreate. setSlideDuration retimes the SlideItems
     * but does not update this field.
     */
    public int slideDuration = 0;

    public RecyclerView transitionList;

    /**
     * Switches on the tapped view id. Cases that open another activity pause playback first, so
     * the music and the timer stop before leaving. The cases for view ids 2131362559 and
     * 2131362555 also stop and release GlHolder.shared and finish this activity.
     */
    @Override
    public void onClick(View v)
    {
        int id = v.getId();
        switch (id)
        {

            case R.id.btnClose:

                onBackPressed();
                break;
            // While playing, a tap here shows the play icon again and restarts the 3000 ms hide
            // countdown; removing the pending post first keeps only one post queued.
            case 2131362528:
                stickerView.deselect();
                if (handler != null && playing)
                {
                    playButton.setVisibility(View.VISIBLE);
                    handler.removeCallbacks(hideBannerRunnable);
                    handler.postDelayed(hideBannerRunnable, 3000L);
                }


                break;
            // Toggles playing. With a track set, the first tap creates and prepares the player and
            // seeks to musicStartSeconds; later taps either seek and start again, or pause.
            // Stopping goes through pausePlayback; starting falls through to schedule the progress
            // timer.
            case R.id.playIcon:
                stickerView.deselect();
                playing = !playing;
                if (playing)
                {
                    playButton.setVisibility(View.GONE);
                }
                if (AppState.musicPathOrUri != null)
                {
                    if (musicPlayer == null)
                    {
                        MediaPlayer player = new MediaPlayer();
                        musicPlayer = player;
                        try
                        {
                            // Above API 28 the stored value is parsed as a Uri and opened through
                            // this context, which accepts content Uris. At 28 and below it is read
                            // as a plain file path.
                            if (Build.VERSION.SDK_INT > 28)
                            {
                                player.setDataSource(this, Uri.parse(AppState.musicPathOrUri));
                            } else
                            {
                                player.setDataSource(AppState.musicPathOrUri);
                            }
                            musicPlayer.prepare();
                            // getDuration reports the track length in ms once prepare has
                            // succeeded, and it is stored in AppState for other code to read.
                            AppState.musicDuration = musicPlayer.getDuration();
                            // musicStartSeconds is counted in seconds, so a start of 5 seeks to 5000 ms and
                            // the music lines up with the slide position.
                            musicPlayer.seekTo(AppState.musicStartSeconds * 1000);
                            musicPlayer.start();
                        } catch (IOException e)
                        {
                            e.printStackTrace();
                            player.release();
                            musicPlayer = null;
                        }
                    } else if (playing)
                    {
                        musicPlayer.seekTo(AppState.musicStartSeconds * 1000);
                        musicPlayer.start();
                    } else
                    {
                        musicPlayer.pause();
                    }
                }
                // A stop leaves here after pausePlayback, which also resets the icon. A start goes
                // on to create a fresh Timer.
                if (!playing)
                {
                    pausePlayback();
                    break;
                }
                progressTimer = new Timer();
                progressTimer.schedule(new SlideScrollTask(this, 1), 0L, 100L);
                break;
            // Each duration case follows one pattern: set secondsPerSlide, store image count times
            // seconds (5 images at 2 s give 10), show its own indicator and hide the other six,
            // then call setSlideDuration with the same value. setSlideDuration writes durationText
            // again with the new value.
            case R.id.btnDuration2:
                stickerView.deselect();
                this.durationText.setText(String.format(getString(R.string.duration_seconds), AppState.secondsPerSlide));
                AppState.secondsPerSlide = 2;

                gridColumnViews = AppState.savedImages.size() * 2;
                AppState.videoDurationSeconds = gridColumnViews;
                totalFramesText.setText(String.format(getString(R.string.total_images), gridColumnViews));

                duration2Indicator.setVisibility(View.VISIBLE);
                duration3Indicator.setVisibility(View.GONE);
                duration4Indicator.setVisibility(View.GONE);
                duration5Indicator.setVisibility(View.GONE);
                duration6Indicator.setVisibility(View.GONE);
                duration7Indicator.setVisibility(View.GONE);
                duration8Indicator.setVisibility(View.GONE);

                setSlideDuration(2);
                break;
            // Same pattern with 3 seconds per slide: 5 images give 15.
            case R.id.btnDuration3:
                stickerView.deselect();
                this.durationText.setText(String.format(getString(R.string.duration_seconds), AppState.secondsPerSlide));
                AppState.secondsPerSlide = 3;

                gridColumnViews = AppState.savedImages.size() * 3;
                AppState.videoDurationSeconds = gridColumnViews;
                totalFramesText.setText(String.format(getString(R.string.total_images), gridColumnViews));

                duration3Indicator.setVisibility(View.VISIBLE);
                duration2Indicator.setVisibility(View.GONE);
                duration4Indicator.setVisibility(View.GONE);
                duration5Indicator.setVisibility(View.GONE);
                duration6Indicator.setVisibility(View.GONE);
                duration7Indicator.setVisibility(View.GONE);
                duration8Indicator.setVisibility(View.GONE);

                setSlideDuration(3);
                break;
            // Same pattern with 4 seconds per slide: 5 images give 20.
            case R.id.btnDuration4:
                stickerView.deselect();
                this.durationText.setText(String.format(getString(R.string.duration_seconds), AppState.secondsPerSlide));
                AppState.secondsPerSlide = 4;

                gridColumnViews = AppState.savedImages.size() * 4;
                AppState.videoDurationSeconds = gridColumnViews;
                totalFramesText.setText(String.format(getString(R.string.total_images), gridColumnViews));

                duration4Indicator.setVisibility(View.VISIBLE);
                duration2Indicator.setVisibility(View.GONE);
                duration3Indicator.setVisibility(View.GONE);
                duration5Indicator.setVisibility(View.GONE);
                duration6Indicator.setVisibility(View.GONE);
                duration7Indicator.setVisibility(View.GONE);
                duration8Indicator.setVisibility(View.GONE);

                setSlideDuration(4);
                break;
            // Same pattern with 5 seconds per slide: 5 images give 25.
            case R.id.btnDuration5:
                stickerView.deselect();
                this.durationText.setText(String.format(getString(R.string.duration_seconds), AppState.secondsPerSlide));
                AppState.secondsPerSlide = 5;

                gridColumnViews = AppState.savedImages.size() * 5;
                AppState.videoDurationSeconds = gridColumnViews;
                totalFramesText.setText(String.format(getString(R.string.total_images), gridColumnViews));

                duration5Indicator.setVisibility(View.VISIBLE);
                duration2Indicator.setVisibility(View.GONE);
                duration3Indicator.setVisibility(View.GONE);
                duration4Indicator.setVisibility(View.GONE);
                duration6Indicator.setVisibility(View.GONE);
                duration7Indicator.setVisibility(View.GONE);
                duration8Indicator.setVisibility(View.GONE);

                setSlideDuration(5);
                break;
            // Same pattern with 6 seconds per slide: 5 images give 30.
            case R.id.btnDuration6:
                stickerView.deselect();
                this.durationText.setText(String.format(getString(R.string.duration_seconds), AppState.secondsPerSlide));
                AppState.secondsPerSlide = 6;

                gridColumnViews = AppState.savedImages.size() * 6;
                AppState.videoDurationSeconds = gridColumnViews;
                totalFramesText.setText(String.format(getString(R.string.total_images), gridColumnViews));

                duration6Indicator.setVisibility(View.VISIBLE);
                duration2Indicator.setVisibility(View.GONE);
                duration3Indicator.setVisibility(View.GONE);
                duration4Indicator.setVisibility(View.GONE);
                duration5Indicator.setVisibility(View.GONE);
                duration7Indicator.setVisibility(View.GONE);
                duration8Indicator.setVisibility(View.GONE);

                setSlideDuration(6);
                break;
            // Same pattern with 7 seconds per slide: 5 images give 35.
            case R.id.btnDuration7:
                stickerView.deselect();
                this.durationText.setText(String.format(getString(R.string.duration_seconds), AppState.secondsPerSlide));
                AppState.secondsPerSlide = 7;

                gridColumnViews = AppState.savedImages.size() * 7;
                AppState.videoDurationSeconds = gridColumnViews;
                totalFramesText.setText(String.format(getString(R.string.total_images), gridColumnViews));

                duration7Indicator.setVisibility(View.VISIBLE);
                duration2Indicator.setVisibility(View.GONE);
                duration3Indicator.setVisibility(View.GONE);
                duration4Indicator.setVisibility(View.GONE);
                duration5Indicator.setVisibility(View.GONE);
                duration6Indicator.setVisibility(View.GONE);
                duration8Indicator.setVisibility(View.GONE);

                setSlideDuration(7);
                break;
            // Same pattern with 8 seconds per slide: 5 images give 40.
            case R.id.btnDuration8:
                stickerView.deselect();
                this.durationText.setText(String.format(getString(R.string.duration_seconds), AppState.secondsPerSlide));
                AppState.secondsPerSlide = 8;

                gridColumnViews = AppState.savedImages.size() * 8;
                AppState.videoDurationSeconds = gridColumnViews;
                totalFramesText.setText(String.format(getString(R.string.total_images), gridColumnViews));

                duration8Indicator.setVisibility(View.VISIBLE);
                duration2Indicator.setVisibility(View.GONE);
                duration3Indicator.setVisibility(View.GONE);
                duration4Indicator.setVisibility(View.GONE);
                duration5Indicator.setVisibility(View.GONE);
                duration6Indicator.setVisibility(View.GONE);
                duration7Indicator.setVisibility(View.GONE);

                setSlideDuration(8);
                break;



            // Marks the current screen as "main" and opens MusicActivity with request code 10;
            // onActivityResult handles the pick.
            case R.id.addMusicButton:
                stickerView.deselect();
                pausePlayback();

                AppState.currentScreen = "main";
                startActivityForResult(new Intent(this, MusicActivity.class), 10);
                break;
            // Clears the music start, path and name, and swaps the music panel for the add button.
            // The player is reset rather than released, so musicPlayer stays non-null.
            case R.id.removeMusicButton:
                AppState.musicStartSeconds = 0;
                stickerView.deselect();
                if (musicPlayer != null)
                {
                    if (musicPlayer.isPlaying())
                    {
                        musicPlayer.pause();
                    }
                    musicPlayer.reset();
                }
                AppState.musicPathOrUri = null;
                AppState.musicDisplayName = null;
                musicInfoPanel.setVisibility(View.GONE);
                addMusicButton.setVisibility(View.VISIBLE);
                break;

            // Each of these three tab cases shows one bottom panel and hides the other two.
            case R.id.btnStyle:
                stickerView.deselect();
                this.stylePanel.setVisibility(View.VISIBLE);
                this.mainPanel.setVisibility(View.GONE);
                this.transitionList.setVisibility(View.GONE);
                break;
            case R.id.btnOption:
                stickerView.deselect();
                this.stylePanel.setVisibility(View.GONE);
                this.mainPanel.setVisibility(View.VISIBLE);
                this.transitionList.setVisibility(View.GONE);
                break;

            // Text and image sticker picks come back through onActivityResult with request codes
            // 12 and 11.
            case R.id.btnText:
                stickerView.deselect();
                pausePlayback();
                startActivityForResult(new Intent(this, TextStickerPickerActivity.class), 12);
                break;

            case R.id.btnSticker:
                stickerView.deselect();
                pausePlayback();
                startActivityForResult(new Intent(this, StickerPickerActivity.class), 11);
                break;
            case 2131362566:
                stickerView.deselect();
                this.stylePanel.setVisibility(View.GONE);
                this.mainPanel.setVisibility(View.GONE);
                this.transitionList.setVisibility(View.VISIBLE);
                break;
            // With watermarkRequired, the watermark dialog opens. Otherwise, 100 MB or less free
            // on the data partition shows the low-storage dialog, and more than that opens the
            // text dialog and forces the soft keyboard up.
            case R.id.btnSetting:
                stickerView.deselect();
                pausePlayback();
                if (this.watermarkRequired)
                {
                    watermarkDialog.show();
                } else
                {
                    if (getAvailableStorageMb() <= 100)
                    {
                        showLowStorageDialog();
                    } else
                    {
                        textStickerDialog.show();
                        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                        if (imm != null)
                        {
                            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
                        }
                    }
                }
                break;
            // Opens DragActivity with isFromMain true, then stops and releases GlHolder.shared and
            // finishes. The shared manager is released before this activity goes away, not left to
            // onDestroy.
            case 2131362559:
                pausePlayback();
                AppState.currentScreen = "main";
                startActivity(new Intent(this, DragActivity.class).putExtra("isFromMain", true));
                LogSink iEManager = GlHolder.shared;
                iEManager.stop();
                iEManager.release();
                finish();
                break;
            // Sets up the ImagePickerConfig reached through pickerBuilder.e: folder mode with an
            // "Albums" title, a limit of 100, returnAfterCapture false, and AppState.images as the
            // preselected images. Afterwards GlHolder.shared is stopped and released, and the
            // activity finishes.
            case 2131362555:
                pausePlayback();
                AppState.currentScreen = "main";
                com.vungle.warren.f_2 pickerBuilder = new com.vungle.warren.f_2(this);
                pickerBuilder.m();
                ImagePickerConfig pickerConfig = (ImagePickerConfig) pickerBuilder.e;
                pickerConfig.folderMode = true;
                pickerConfig.folderTitle = "Albums";
                pickerBuilder.m();
                pickerConfig = (ImagePickerConfig) pickerBuilder.e;
                pickerConfig.limit = 100;
                pickerConfig.returnAfterCapture = false;
                pickerBuilder.j();
                ((ImagePickerConfig) pickerBuilder.e).selectedImages = AppState.images;
                pickerBuilder.s(2000);
                LogSink iEManager1 = GlHolder.shared;
                iEManager1.stop();
                iEManager1.release();
                finish();
                break;

            default:


                break;
        }
    }

    /**
     * Both branches show the same title and message. Above API 21 the builder also takes the same
     * raw theme id as onBackPressed, and the buttons use SlideDialogClickListener codes 2 and 3
     * instead of 4 and 5.
     */
    public final void showLowStorageDialog()
    {
        AlertDialog.Builder docBackDialogBox;
        if (Build.VERSION.SDK_INT > 21)
        {
            docBackDialogBox = new AlertDialog.Builder(this, 2132017549);
            docBackDialogBox.setTitle("Insufficient Storage !");
            docBackDialogBox.setMessage("This device does not have enough space to create this video. Consider deleting apps or content you no longer need and try again.");
            docBackDialogBox.setPositiveButton("GOTO SETTINGS", new SlideDialogClickListener(this, 2));
            docBackDialogBox.setNegativeButton(R.string.cancel, new SlideDialogClickListener(this, 3));

        } else
        {
            docBackDialogBox = new AlertDialog.Builder(this);
            docBackDialogBox.setTitle("Insufficient Storage !");
            docBackDialogBox.setMessage("This device does not have enough space to create this video. Consider deleting apps or content you no longer need and try again.");
            docBackDialogBox.setPositiveButton("GOTO SETTINGS", new SlideDialogClickListener(this, 4));
            docBackDialogBox.setNegativeButton(R.string.cancel, new SlideDialogClickListener(this, 5));
        }
        docBackDialogBox.show();
    }

    /**
     * Set to this in onCreate.
     */
    public SlideMakerActivity activity;

    public StickerIcon iconFirst;

    /**
     * Free blocks times block size on the data partition, in whole MB rounded down. Both values
     * are held as long, so the product stays in range: 25,000,000 blocks of 4096 bytes are
     * 102,400,000,000 bytes, and dividing by 1,048,576 gives 97,656.
     */
    public static long getAvailableStorageMb()
    {
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());

        long availableBlocks = stat.getAvailableBlocks();
        long blockSize = stat.getBlockSize();

        return (availableBlocks * blockSize) / (1024 * 1024);
    }

    /**
     * Copies the file named by AppState.outputVideoPath into outputUri in 8 KB chunks. The source file is
     * deleted once the copy succeeded, and kept when it failed.
     */
    public static void copyFileToUri(SlideMakerActivity activity, Uri outputUri)
    {
        try
        {
            File srcFile = new File(AppState.outputVideoPath);
            try (FileInputStream in = new FileInputStream(srcFile);
                 ParcelFileDescriptor pfd = activity.getContentResolver().openFileDescriptor(outputUri, "w");
                 FileOutputStream out = new FileOutputStream(pfd.getFileDescriptor()))
            {
                // Each write passes only bytesRead bytes, so the last partial chunk is copied
                // without the stale tail of the buffer.
                byte[] buffer = new byte[8192];
                int bytesRead;
                // read returns -1 at the end of the file, which ends the loop. A FileInputStream
                // returns 0 only for a zero-length buffer.
                while ((bytesRead = in.read(buffer)) > 0)
                {
                    out.write(buffer, 0, bytesRead);
                }

                out.close();
                in.close();
                pfd.close();
            }
            MediaFileHelper.deleteRecursively(new File(AppState.outputVideoPath));

        } catch (FileNotFoundException e)
        {
            e.printStackTrace();
        } catch (IOException e)
        {
            e.printStackTrace();
        }
    }

    // Maps a transition id from the transition list to its implementation.
    public static Transition2 createTransition(int transitionId)
    {
        // Ids 0 to 75 each return a new instance, so no transition object is shared between
        // slides. Several ids reach the same class with a different int code or float pair, and
        // ids 0, 73, 74 and 75 all give a no-argument DirectionalTransition. Any other id returns
        // null, which callers pass on to setTransition unchanged.
        switch (transitionId)
        {
            case 0:
                return new DirectionalTransition();
            case 1:
                return new EffectTransition(9);
            case 2:
                return new ParamTransition(0);
            case 3:
                return new ShadowTransition(0);
            case 4:
                return new EffectTransition(0);
            case 5:
                return new EffectTransition(1);
            case 6:
                return new ParamsTransition(0);
            case 7:
                return new ParamsTransition(1);
            case 8:
                return new EffectTransition(2);
            case 9:
                return new OpeningTransition();
            case 10:
                return new ColorTransition(0);
            case 11:
                return new CenterBackTransition();
            case 12:
                return new StepTransition(0);
            case 13:
                return new ParamTransition(1);
            case 14:
                return new ColorTransition(1);
            case 15:
                return new ColorTransition(2);
            case 16:
                return new EffectTransition(3);
            case 17:
                return new ParamTransition(2);
            case 18:
                return new ColorTransition(3);
            case 19:
                return new DirectionalTransition(0.0f, 1.0f);
            case 20:
                return new DirectionalTransition(1);
            case 21:
                return new ParamsTransition(1.0f, -1.0f);
            case 22:
                return new TimeBlindsTransition();
            case 23:
                return new ParamsTransition(3);
            case 24:
                return new EffectTransition(4);
            case 25:
                return new DirectionalTransition(2);
            case 26:
                return new EffectTransition(5);
            case 27:
                return new ColorTransition(4);
            case 28:
                return new ParamTransition(3);
            case 29:
                return new ParamsTransition(4);
            case 30:
                return new EffectTransition(6);
            case 31:
                return new EffectTransition(7);
            case 32:
                return new CrossTransition();
            case 33:
                return new EffectTransition(8);
            case 34:
                return new DualTransition(0);
            case 35:
                return new ParamsTransition(5);
            case 36:
                return new DualTransition(1);
            case 37:
                return new SweepTransition();
            case 38:
                return new ParamTransition(4);
            case 39:
                return new FoldTransition();
            case 40:
                return new EffectTransition(10);
            case 41:
                return new ParamsTransition(6);
            case 42:
                return new ParamTransition(5);
            case 43:
                return new BlendTransition();
            case 44:
                return new WaveTransition();
            case 45:
                return new ParamsTransition(7);
            case 46:
                return new ParamTransition(6);
            case 47:
                return new SplitTransition();
            case 48:
                return new DirectionalTransition(3);
            case 49:
                return new StepTransition(1);
            case 50:
                return new ParamTransition(7);
            case 51:
                return new ZoomTransition();
            case 52:
                return new ParamTransition(8);
            case 53:
                return new DirectionalTransition(4);
            case 54:
                return new ParamsTransition(8);
            case 55:
                return new EffectTransition(11);
            case 56:
                return new ShadowTransition(1);
            case 57:
                return new DirectionalTransition(5);
            case 58:
                return new ParamTransition(9);
            case 59:
                return new EffectTransition(12);
            case 60:
                return new EffectTransition(13);
            case 61:
                return new EffectTransition(16);
            case 62:
                return new EffectTransition(14);
            case 63:
                return new EffectTransition(15);
            case 64:
                return new EffectTransition(17);
            case 65:
                return new DirectionalTransition(1.0f, 0.0f);
            case 66:
                return new ParamsTransition(-1.0f, 1.0f);
            case 67:
                return new ParamsTransition(0.0f, 1.0f);
            case 68:
                return new ParamsTransition(1.0f, 0.0f);
            case 69:
                return new ParamsTransition(-1.0f, 0.0f);
            case 70:
                return new ParamsTransition(0.0f, -1.0f);
            case 71:
                return new DirectionalTransition(0.0f, -1.0f);
            case 72:
                return new DirectionalTransition(-1.0f, 0.0f);
            case 73:
                return new DirectionalTransition();
            case 74:
                return new DirectionalTransition();
            case 75:
                return new DirectionalTransition();
            default:
                return null;
        }
    }


    /**
     * Only RESULT_OK results are handled, for request codes 10 (music), 11 (image sticker) and 12
     * (text sticker); other codes and results are ignored.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10 && resultCode == RESULT_OK)
        {
            // The "type" extra selects FileCopyTask mode 0 for audio or 1 for video; any other
            // value does nothing. A missing extra makes equalsIgnoreCase throw.
            if (data.getStringExtra("type").equalsIgnoreCase("audio"))
            {
                (new FileCopyTask(this, 0)).execute();
            } else if (data.getStringExtra("type").equalsIgnoreCase("video"))
            {
                (new FileCopyTask(this, 1)).execute();
            }
        } else if (requestCode == 11 && resultCode == RESULT_OK)
        {
            Log.d("StickerPath", data.getStringExtra("stickerpath"));
            Bitmap scaledBitmap = null;
            try
            {
                // stickerpath is an asset path. If opening or reading it fails, only an empty log
                // line is written and scaledBitmap stays null, so the getWidth call below throws.
                InputStream is = activity.getAssets().open(data.getStringExtra("stickerpath"));
                scaledBitmap = BitmapFactory.decodeStream(is);
                is.close();
            } catch (IOException e)
            {
                Log.e("", "");
            }
            // Scales the sticker so its longer side becomes 300 px, using integer math. 600x400:
            // height is 400*300/600 = 200, giving 300x200. 400x600: width is 400*300/600 = 200,
            // giving 200x300.
            int originalWidth = scaledBitmap.getWidth();
            int originalHeight = scaledBitmap.getHeight();
            int maxSize = 300;
            int adjustedWidth = maxSize;
            int adjustedHeight;
            if (originalWidth >= originalHeight)
            {
                adjustedHeight = originalHeight * maxSize / originalWidth;
                if (adjustedHeight > maxSize)
                {
                    adjustedWidth = maxSize * maxSize / adjustedHeight;
                    adjustedHeight = maxSize;
                }
            } else
            {
                int scaledWidth = originalWidth * maxSize / originalHeight;
                if (scaledWidth > maxSize)
                {
                    adjustedHeight = maxSize * maxSize / scaledWidth;
                } else
                {
                    adjustedWidth = scaledWidth;
                    adjustedHeight = maxSize;
                }
            }
            scaledBitmap = Bitmap.createScaledBitmap(scaledBitmap, adjustedWidth, adjustedHeight, true);
            BitmapDrawable bitmapDrawable = new BitmapDrawable(getResources(), scaledBitmap);
            StickerView stickerView = this.stickerView;
            DrawableSticker bItem = new DrawableSticker(bitmapDrawable);
            // addStickerImmediately is used only once the view has been laid out. Before that,
            // StickerPostRunnable posts the add to the view's queue so it runs later.
            if (ViewCompat.isLaidOut(stickerView))
            {
                stickerView.addStickerImmediately(bItem, 1);
            } else
            {
                stickerView.post(new StickerPostRunnable(stickerView, bItem, 1, 1));
            }
        } else if (requestCode == 12 && resultCode == RESULT_OK)
        {
            // Builds a TextSticker from the text, the color (black when the extra is missing) and
            // an optional asset font, then fits the text into textRect.
            String text = data.getStringExtra("text");
            int color = data.getIntExtra("color", Color.BLACK);
            String fontName = data.getStringExtra("font");
            Typeface typeface = null;
            if (fontName != null)
            {
                typeface = Typeface.createFromAsset(getAssets(), fontName);
            }
            TextSticker tDrawable = new TextSticker(this);
            tDrawable.drawable = ContextCompat.getDrawable(getApplicationContext(), R.drawable.transparent_background);
            // realBounds and textRect both take the sticker's current width and height, so the
            // fitting below measures against that box.
            int w = tDrawable.getWidth();
            int h = tDrawable.getHeight();
            tDrawable.realBounds.set(0, 0, w, h);
            w = tDrawable.getWidth();
            h = tDrawable.getHeight();
            tDrawable.textRect.set(0, 0, w, h);
            tDrawable.text = text;
            tDrawable.textPaint.setColor(color);
            tDrawable.alignment = Layout.Alignment.ALIGN_CENTER;
            tDrawable.textPaint.setTypeface(typeface);
            int height = tDrawable.textRect.height();
            int width = tDrawable.textRect.width();
            text = tDrawable.text;
            // Fitting runs only with non-empty text, positive bounds and a maxTextSize above 0.
            // Otherwise the sticker is added without a staticLayout being set here.
            if (text != null && text.length() > 0 && height > 0 && width > 0)
            {
                float originalTextSize = tDrawable.maxTextSize;
                if (!(originalTextSize <= 0.0f))
                {
                    float textSize = originalTextSize;
                    TextPaint textPaint = tDrawable.textPaint;
                    textPaint.setTextSize(textSize);
                    int textHeight = (new StaticLayout(text, textPaint, width, Layout.Alignment.ALIGN_NORMAL, tDrawable.lineSpacingMultiplier, 0.0f, true)).getHeight();
                    float f = tDrawable.minTextSize;
                    // Shrinks the font 2 px at a time, never below minTextSize, until the wrapped
                    // text fits the height. Starting at 40 with a minimum of 20, it tries 38, 36
                    // and so on, down to 20.
                    while (textHeight > height && textSize > f)
                    {
                        textSize = Math.max(textSize - 2.0f, f);
                        textPaint.setTextSize(textSize);
                        textHeight = (new StaticLayout(text, textPaint, width, Layout.Alignment.ALIGN_NORMAL, tDrawable.lineSpacingMultiplier, 0.0f, true)).getHeight();
                    }
                    // At minimum size and still too tall, the text is cut after the last line that
                    // fits and given an ellipsis. Characters are dropped from the end of that line
                    // until the line plus the ellipsis fits the width.
                    if (textSize == f && textHeight > height)
                    {
                        TextPaint workingTextPaint = new TextPaint(textPaint);
                        workingTextPaint.setTextSize(textSize);
                        StaticLayout staticLayout = new StaticLayout(text, workingTextPaint, width, Layout.Alignment.ALIGN_NORMAL, tDrawable.lineSpacingMultiplier, 0.0f, false);
                        if (staticLayout.getLineCount() > 0)
                        {
                            // getLineForVertical(height) is the line at the bottom edge;
                            // subtracting 1 takes the line above it, the last one fully inside.
                            int lastLine = staticLayout.getLineForVertical(height) - 1;
                            if (lastLine >= 0)
                            {
                                int start = staticLayout.getLineStart(lastLine);
                                int end = staticLayout.getLineEnd(lastLine);
                                float lineWidth = staticLayout.getLineWidth(lastLine);
                                float ellipseWidth = workingTextPaint.measureText("…");
                                while (width < lineWidth + ellipseWidth)
                                {
                                    --end;
                                    lineWidth = workingTextPaint.measureText(text.subSequence(start, end + 1).toString());
                                }
                                tDrawable.text = text.subSequence(0, end) + "…";
                            }
                        }
                    }
                    textPaint.setTextSize(textSize);
                    // The measuring layouts use ALIGN_NORMAL; alignment does not change line
                    // breaks or height. The final layout uses the sticker's centered alignment and
                    // the size found above.
                    tDrawable.staticLayout = new StaticLayout(tDrawable.text, tDrawable.textPaint, tDrawable.textRect.width(), tDrawable.alignment, tDrawable.lineSpacingMultiplier, 0.0f, true);
                }
            }
            StickerView stickerView = this.stickerView;
            if (ViewCompat.isLaidOut(stickerView))
            {
                stickerView.addStickerImmediately(tDrawable, 1);
            } else
            {
                stickerView.post(new StickerPostRunnable(stickerView, tDrawable, 1, 1));
            }
        }
    }

    /**
     * Back does not leave directly. It pauses playback and shows a non-cancelable confirm dialog
     * whose buttons use SlideDialogClickListener codes 0 and 1.
     */
    @Override
    public final void onBackPressed()
    {
        pausePlayback();
        AlertDialog.Builder docBackDialogBox = new AlertDialog.Builder(this, 2132017549);
        docBackDialogBox.setCancelable(false);
        docBackDialogBox.setTitle("Warning!");
        docBackDialogBox.setMessage("Do you want to cancel movie creation?\nYou lose all the selected images and song!");
        docBackDialogBox.setPositiveButton("Yes, Exit!", new SlideDialogClickListener(this, 0));
        docBackDialogBox.setNegativeButton("Opps!, No", new SlideDialogClickListener(this, 1));
        docBackDialogBox.show();
    }

    /**
     * Same condition as in onCreate: an ad load with a connection and AppState.isEnabled false,
     * otherwise a remote config fetch.
     */
    public final void loadInterstitialAd()
    {
        if (ImageUtils.isNetworkConnected() && !AppState.isEnabled)
        {
            rewardedAd = AdHelper.getInstance().loadAd(this, AdUnitIds.interstitialId);
        } else
        {
            MyApplication.fetchRemoteConfig();
        }
    }

    /**
     * The premium-transition preview's watch button was tapped but no rewarded ad is loaded: a
     * toast says so, the transition stays locked and the preview dialog stays open, and
     * loadInterstitialAd requests another one into rewardedAd for the next try.
     */
    public final void onRewardUnavailable()
    {
        android.widget.Toast.makeText(this, "Ad is not ready yet, please try again in a moment.", android.widget.Toast.LENGTH_SHORT).show();
        loadInterstitialAd();
    }

    /**
     * Shows the music panel, with its remove button and name, when a track is set; otherwise shows
     * the add button.
     */
    public final void updateMusicControls()
    {
        if (AppState.musicPathOrUri != null)
        {
            addMusicButton.setVisibility(View.GONE);
            musicInfoPanel.setVisibility(View.VISIBLE);
            removeMusicButton.setVisibility(View.VISIBLE);
            musicNameText.setVisibility(View.VISIBLE);
        } else
        {
            musicInfoPanel.setVisibility(View.GONE);
            addMusicButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Keeps the MediaPlayer, so the next play tap takes the seek-and-start path; stopPreview
     * releases it instead. The play icon is shown again and reset to the play image.
     */
    public final void pausePlayback()
    {
        playing = false;

        if (progressTimer != null)
        {
            progressTimer.cancel();
            progressTimer = null;
        }

        if (musicPlayer != null && musicPlayer.isPlaying())
        {
            musicPlayer.pause();
        }

        if (handler != null)
        {
            playButton.setVisibility(View.VISIBLE);
            handler.removeCallbacks(hideBannerRunnable);
        }

        playButton.setVisibility(View.VISIBLE);
        playButton.setImageResource(R.drawable.ic_play);
    }

    /**
     * Like pausePlayback, but it stops, resets and releases the player, and only if the player is
     * playing at that moment. A paused player stays in musicPlayer.
     */
    public final void stopPreview()
    {
        playing = false;

        if (progressTimer != null)
        {
            progressTimer.cancel();
            progressTimer = null;
        }

        if (musicPlayer != null && musicPlayer.isPlaying())
        {
            musicPlayer.stop();
            musicPlayer.reset();
            musicPlayer.release();
            musicPlayer = null;
        }

        if (handler != null)
        {
            playButton.setVisibility(View.VISIBLE);
            handler.removeCallbacks(hideBannerRunnable);
        }

        playButton.setVisibility(View.VISIBLE);
        playButton.setImageResource(R.drawable.ic_play);
    }

    /**
     * Applies a new seconds-per-slide value: stops the preview, resets the thumbnail selection,
     * updates transitionDurationMs and the per-slide transitions, rewrites each SlideItem's times,
     * rebuilds the thumbnail strip, then clicks play. stopPreview left playing false, so that
     * click starts playback.
     */
    public final void setSlideDuration(int n)
    {
        this.stopPreview();
        this.clearThumbnails();

        AppState.secondsPerSlide = n;
        this.durationText.setText(String.format(getString(R.string.duration_seconds), n));
        // Slides of 1 s or less get an 800 ms transition; longer slides get 1300 ms. The duration
        // buttons only pass 2 to 8, but loadTransitions applies the same rule to whatever
        // secondsPerSlide holds.
        if (AppState.secondsPerSlide <= 1)
            this.transitionDurationMs = 800;
        else this.transitionDurationMs = 1300;

        // Reapplies transitions with the new transitionDurationMs. With no single transition
        // chosen, slideTransitionIndexes must hold one index per saved image, as loadTransitions builds it.
        if (AppState.selectedTransition != null)
        {

            for (int i = 0; i < AppState.savedImages.size(); i++)
            {
                GlHolder.shared.setTransition(i, createTransition(AppState.selectedTransition.mId), transitionDurationMs);
            }
        } else
        {
            for (int i = 0; i < AppState.savedImages.size(); i++)
            {
                int transitionidx = AppState.slideTransitionIndexes.get(i);
                GlHolder.shared.setTransition(i, createTransition(AppState.transitions.get(transitionidx).mId), transitionDurationMs);


            }
        }



        // Rewrites the times back to back from 0: with 3 s per slide, the slides get 0-3000,
        // 3000-6000 and 6000-9000. A CleanupTask with code 3 is queued for each item that holds a
        // texture.
        LogSink manager = GlHolder.shared;

        List<SlideItem> srcDataList = (List<SlideItem>) manager.items;
        long AValue = (long) AppState.secondsPerSlide;
        long BValue = AValue * 1000;

        long dstTimeMin = 0;
        long dstTimeMax = 0;
        for (int i = 0; i < srcDataList.size(); i++)
        {
            if (i == 0)
            {
                dstTimeMin = 0;
                dstTimeMax = BValue;
            } else
            {
                dstTimeMin += BValue;
                dstTimeMax += BValue;
            }

            srcDataList.get(i).startTime = dstTimeMin;
            srcDataList.get(i).endTime = dstTimeMax;
            srcDataList.get(i).duration = BValue;

            if (srcDataList.get(i).texture != null)
            {
                ((SlideData) manager.thread).enqueue(new CleanupTask(manager, 3));
            }
        }

        // Drops the current group and all groups directly, then re-adds them with the same sizes,
        // paddings and listener as onCreate, but without the vertical padding call.
        this.thumbnailList.curImageGroup = null;
        this.thumbnailList.imageGroups.clear();

        int thumbPage = AppState.dpToPx(SlideMakerActivity.this, thumbnailSizeDp);
        int screenWidth = getResources().getDisplayMetrics().widthPixels;

        int thumbImageGroupPaddingEnd = AppState.dpToPx(SlideMakerActivity.this, groupPaddingDp);
        int thumbImagePaddingVerticalHeight = AppState.dpToPx(activity, 65);

        this.thumbnailList.setImageHeight(thumbPage);
        this.thumbnailList.setImageWidth(thumbPage);
        this.thumbnailList.setStartPaddingWidth(((screenWidth / 2) - thumbImageGroupPaddingEnd));
        this.thumbnailList.setEndPaddingWidth(((screenWidth / 2) - thumbImageGroupPaddingEnd));
        this.thumbnailList.setGroupPaddingWidth(thumbImageGroupPaddingEnd);

        this.thumbnailList.setSelectedGroupBg(this.getResources().getDrawable(R.drawable.bg_selected_group));
        this.thumbnailList.setImageGroupListener(this.thumbnailListener);

        // This rebuild passes each full decoded bitmap to ThumbnailItem, without the square center
        // crop that onCreate draws.
        for (Image images : AppState.savedImages)
        {
            Bitmap btp = BitmapFactory.decodeFile(images.path);
            ArrayList<ThumbnailItem> bList = new ArrayList<>();

            if (singleGroupMode)
            {
                bList.add(new ThumbnailItem(btp, thumbPage, thumbPage));
            } else
            {
                for (int j = 0; j < AppState.secondsPerSlide; j++)
                {
                    bList.add(new ThumbnailItem(btp, thumbPage, thumbPage));
                }
            }

            this.thumbnailList.addImageGroup(bList);

        }

        // Marks the current group selected, then redraws and relayouts the strip so the new group
        // sizes take effect.
        this.thumbnailList.getCurImageGroup().selected = true;
        this.thumbnailList.invalidate();
        this.thumbnailList.requestLayout();



        // playing is false after stopPreview, so this synthetic click turns it on and starts the
        // music and the progress timer.
        playButton.performClick();

    }


    /**
     * Resets both the activity's position and the strip's own selection. The false argument is
     * passed on to resetSelection.
     */
    public final void clearThumbnails()
    {
        this.selectedPosition = 0;
        this.thumbnailList.resetSelection(false);
    }

    /**
     * The transition list is loaded from assets only while AppState.transitions is null.
     */
    public final void loadTransitions()
    {
        if (AppState.transitions == null)
        {
            String json = null;
            InputStream is = null;

            // Sizes the buffer from available(), fills it with one read and decodes it as UTF-8.
            try
            {
                is = getAssets().open("transitions/transition_list.json");
                int size = is.available();
                byte[] buffer = new byte[size];
                is.read(buffer);
                json = new String(buffer, Charset.forName("UTF-8"));
            } catch (IOException ex)
            {
                ex.printStackTrace();
            } finally
            {
                try
                {
                    is.close();
                } catch (IOException e)
                {
                    e.printStackTrace();
                }
            }

            // Each array element becomes a Transition through Gson. A parse failure is printed and
            // the entries read so far are kept, so transitions ends up non-null even when it is
            // empty.
            ArrayList<Transition> items = new ArrayList<>();
            try
            {
                final Gson gson = new Gson();
                JsonElement root = com.google.gson.JsonParser.parseString(json);
                JsonArray array = root.getAsJsonArray();
                for (JsonElement j : array)
                {
                    Transition t = gson.fromJson(j, Transition.class);

                    items.add(t);
                }
            } catch (Exception e)
            {
                e.printStackTrace();
            }

            AppState.transitions = items;

        }

        // Same 800 or 1300 ms rule as setSlideDuration, applied on each call even when the list
        // was already loaded.
        if (AppState.secondsPerSlide <= 1)
            this.transitionDurationMs = 800;
        else this.transitionDurationMs = 1300;


        // Picks one random transition per saved image, in the range 0 to size - 1 of
        // transitions. With 12 transitions, each entry is between 0 and 11. An empty list makes
        // nextInt(0) throw, which the caller in onCreate catches.
        AppState.slideTransitionIndexes.clear();
        for (int i = 0; i < AppState.savedImages.size(); i++)
        {
            int startRange = 0;
            int endRange = AppState.transitions.size() - 1;
            Random r = new Random();
            int randomNo = r.nextInt(endRange - startRange + 1) + startRange;
            int item = randomNo;
            AppState.slideTransitionIndexes.add(item);


        }


        // Row 0 uses the per-image random picks. Row n applies item n - 1 to every slide and
        // stores it as selectedTransition.
        if (AppState.selectedTransitionRow == 0)
        {
            for (int i = 0; i < AppState.savedImages.size(); i++)
            {
                int transitionidx = AppState.slideTransitionIndexes.get(i);
                GlHolder.shared.setTransition(i, createTransition(AppState.transitions.get(transitionidx).mId), transitionDurationMs);


            }
        } else
        {
            // Row n above 0 picks index n - 1, because row 0 means random per slide: with row 3,
            // every slide gets the transition at index 2.
            AppState.selectedTransition = AppState.transitions.get(AppState.selectedTransitionRow - 1);
            for (int i = 0; i < AppState.savedImages.size(); i++)
            {
                GlHolder.shared.setTransition(i, createTransition(AppState.selectedTransition.mId), transitionDurationMs);
            }
        }

        // The adapter gets the shared AppState.transitions list and an ExportProgressListener with
        // code 0; it is set on transitionList right after.
        transitionAdapter = new TransitionAdapter(this.activity, AppState.transitions, new ExportProgressListener(this, 0));

        transitionList.setAdapter(transitionAdapter);

        listLoaded = true;

        // When autoStart is set, playback starts once the list is ready, unless it is already
        // playing; the synthetic click goes through the play icon case of onClick.
        if (autoStart && !playing)
        {
            playButton.performClick();
        }
    }

    /**
     * Read only at the end of loadTransitions; it starts false.
     */
    public boolean autoStart = false;
}
