/*
 * Lets the user reorder the chosen images before a slideshow is built, and then hands off to
 * SlideMakerActivity. onCreate applies the language, wires the add, back and next controls, starts
 * DragSetupTask, sets up the native ad view, and runs a chain of tutorial animations while the
 * showcasecount preference is 0. Next shows the interstitial stored in
 * MyApplication.instance.dispatcher.source when it is ready. Otherwise it continues when the
 * screen was opened with isFromMain or AppState.savedImages is not empty. After an edit returns
 * with requestCode, onActivityResult redraws only the edited item.
 */
package ph.talrolor.photoslideshowwithmusic.act;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewStub;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.ads.control.ads.nativeAds.AperoNativeAdView;
import com.vungle.warren.f_2;

import ad.callbacks.AdHelper;

import app.slideshow.data.AdUnitIds;
import app.slideshow.data.AppState;

import events.AdEventListener;
import callbacks.InterstitialCallback;
import app.ads2.InterstitialAdHolder;
import admanager.AdManager;

import app.adapters2.DragImageAdapter;
import app.imageutil.ImageUtils;
import localization.LocaleHelper;
import touch.TouchListener;
import app.ui.ClickHandler;
import app.ui2.DragSetupTask;
import app.ui2.ImageAnimationListener;
import app.ui2.PairedAnimationListener;

import extractor.CompositeHandler;

import dialogs.ExitDialog;

import alert.AlertBuilder;

import java.util.ArrayList;
import java.util.Locale;

import ph.talrolor.photoslideshowwithmusic.MyApplication;
import ph.talrolor.photoslideshowwithmusic.R;
import ph.talrolor.photoslideshowwithmusic.imagepicker.features.ImagePickerConfig;
import ph.talrolor.photoslideshowwithmusic.slideshow.SlideMakerActivity;

public class DragActivity extends AppCompatActivity implements View.OnClickListener, TouchListener {
    /**
     * On RESULT_OK for this code, onActivityResult refreshes only the item at AppState.editedImageIndex.
     */
    public final int requestCode = 101;
    /**
     * Assigned in onCreate and used as the Toast context in onClick.
     */
    public static DragActivity instance;
    public RecyclerView imageRecycler;
    /**
     * Hidden in onCreate. Its clicks are handled by the addImageBtn case in onClick.
     */
    public LinearLayout addImagesLayout;
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;
    public ItemTouchHelper touchHelper;
    public DragImageAdapter imageAdapter;
    /**
     * Read from the isFromMain extra. Next clears it once it has been used to continue.
     */
    public boolean fromMain;
    /**
     * Created by onCreateDialog for id 0 and kept for later calls.
     */
    public Dialog loadingDialog;
    public AperoNativeAdView nativeAdView;

    @Override
    public final void onActivityResult(int i, int resultCode, Intent data) {
        super.onActivityResult(i, resultCode, data);
        // Only RESULT_OK with this activity's request code counts. A null adapter is skipped,
        // because onCreate does not assign imageAdapter.
        if (resultCode == Activity.RESULT_OK && i == requestCode) {
            if (imageAdapter != null) {
                imageAdapter.notifyItemChanged(AppState.editedImageIndex);
            }
        }
    }

    @Override
    public final void onBackPressed() {
        // When currentScreen is "main", back returns to SlideMakerActivity. Otherwise isExitingApp is
        // cleared and an exit dialog asks first.
        if (AppState.currentScreen.equalsIgnoreCase("main")) {
            startActivity(new Intent(DragActivity.this, SlideMakerActivity.class));
            finish();
        } else {
            // isExitingApp is cleared before the exit dialog opens. The dialog's choice is passed
            // to a CompositeHandler bound to this activity.
            AppState.isExitingApp = false;
            AlertBuilder alert = new AlertBuilder(this);
            alert.listener = new CompositeHandler(this, 27);
            (new ExitDialog(alert)).show();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.addImageBtn: {
                // Same picker setup as in CreatedActivity, but AppState.images is cleared first,
                // so the list given as selectedImages starts empty.
                f_2 f1 = new f_2(this);
                f1.m();
                ((ImagePickerConfig) f1.e).folderMode = true;
                ((ImagePickerConfig) f1.e).folderTitle = "Albums";
                f1.m();
                ArrayList images = AppState.images;
                images.clear();
                ((ImagePickerConfig) f1.e).limit = 100;
                ((ImagePickerConfig) f1.e).showCamera = false;
                f1.j();
                ((ImagePickerConfig) f1.e).selectedImages = images;
                f1.s(553);
                f_2.i().e = new AdEventListener(12, null);
                finish();
                break;
            }
            case R.id.backBtn: {
                onBackPressed();
                break;
            }
            case R.id.nextBtn: {
                // The interstitial is cached on the application's dispatcher and filled in
                // onCreate. When it is ready, showInterstitial runs with an InterstitialCallback
                // and this method does not navigate itself.
                InterstitialAdHolder ad = (InterstitialAdHolder) MyApplication.instance.dispatcher.source;
                if (ad != null) {
                    if (ad.isReady()) {
                        AdHelper.getInstance().showInterstitial(this, (InterstitialAdHolder) MyApplication.instance.dispatcher.source, new InterstitialCallback(this, 1));
                    } else {
                        // No ready ad. Coming from main always continues and clears fromMain.
                        // Otherwise at least one saved image is needed: with zero, a toast appears
                        // and onBackPressed runs.
                        if (fromMain) {
                            fromMain = false;
                            startActivity(new Intent(DragActivity.this, SlideMakerActivity.class));
                            finish();
                        } else {
                            if (AppState.savedImages.size() > 0) {
                                startActivity(new Intent(DragActivity.this, SlideMakerActivity.class));
                                finish();
                            } else {
                                Toast.makeText(DragActivity.instance, "You need at least one image to create video!", Toast.LENGTH_SHORT).show();
                                onBackPressed();
                            }
                        }
                    }
                } else {
                    // The same fallback applies when no interstitial has been stored at all.
                    if (fromMain) {
                        fromMain = false;
                        startActivity(new Intent(DragActivity.this, SlideMakerActivity.class));
                        finish();
                    } else {
                        if (AppState.savedImages.size() > 0) {
                            startActivity(new Intent(DragActivity.this, SlideMakerActivity.class));
                            finish();
                        } else {
                            Toast.makeText(DragActivity.instance, "You need at least one image to create video!", Toast.LENGTH_SHORT).show();
                            onBackPressed();
                        }
                    }
                }
                break;
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Keeps the screen on while images are arranged.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        super.onCreate(savedInstanceState);
        Locale locale = LocaleHelper.getLocale(AppState.languageCode);
        Resources resources = getResources();
        Configuration cfg = resources.getConfiguration();
        LocaleHelper.applyLocale(cfg, locale, resources, cfg);
        setContentView(R.layout.activity_dragndrop);
        // A missing isFromMain extra counts as false.
        fromMain = getIntent().getBooleanExtra("isFromMain", false);
        instance = this;
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        prefsEditor = prefs.edit();
        imageRecycler = findViewById(R.id.imageRecycler);
        addImagesLayout = findViewById(R.id.addImageBtn);
        addImagesLayout.setOnClickListener(this);
        addImagesLayout.setVisibility(View.GONE);
        findViewById(R.id.backBtn).setOnClickListener(this);
        findViewById(R.id.nextBtn).setOnClickListener(this);
        // The image list is set up by DragSetupTask. imageAdapter stays null until something else
        // assigns it.
        new DragSetupTask(DragActivity.this).execute();
        AdManager.getInstance();
        nativeAdView = findViewById(R.id.load_native_ad);
        boolean res = ImageUtils.isNetworkConnected();
        // The ad view is shown and given the drag ad unit only when the device is connected and
        // AppState.isEnabled is false. Otherwise it is hidden and the remote config is fetched
        // again.
        if (res && !AppState.isEnabled) {
            nativeAdView.setVisibility(View.VISIBLE);
            nativeAdView.a(this, AdUnitIds.dragNative);
        } else {
            MyApplication.fetchRemoteConfig();
            nativeAdView.setVisibility(View.GONE);
        }
        // First launch: show the animated drag tutorial overlay
        if (prefs.getInt("showcasecount", 0) == 0) {
            // The tutorial overlay is inflated from its stub only at this point. showcasecount is
            // not changed in this method.
            ViewStub stub2 = findViewById(R.id.indicator_stub2);
            stub2.inflate();
            ImageView hand = findViewById(R.id.thumbs);
            ImageView hand2 = findViewById(R.id.thumbs2);
            ImageView line = findViewById(R.id.stringl);
            ImageView arrow = findViewById(R.id.arr);
            ImageView arrow2 = findViewById(R.id.arr2);
            ImageView circle = findViewById(R.id.circle);
            Animation a2 = AnimationUtils.loadAnimation(this, R.anim.item_animation_from_bottom);
            Animation a3 = AnimationUtils.loadAnimation(this, R.anim.item_animation_from_left);
            Animation a4 = AnimationUtils.loadAnimation(this, R.anim.item_animation_from_right);
            Animation a5 = AnimationUtils.loadAnimation(this, R.anim.blink);
            Animation a7 = AnimationUtils.loadAnimation(this, R.anim.item_animation_from_bottom);
            // a7 is shortened to 500 ms. Each listener receives the next animation in the order
            // a2, a3, a4, a7, and a7's listener gets a2 back with the first hand image.
            a7.setDuration(500);
            hand.startAnimation(a2);
            a2.setAnimationListener(new ImageAnimationListener(hand2, a3, 0));
            a3.setAnimationListener(new PairedAnimationListener(line, a4, arrow, arrow2, a5, circle));
            a4.setAnimationListener(new ImageAnimationListener(hand2, a7, 1));
            a7.setAnimationListener(new ImageAnimationListener(a2, hand));
            // The good button's click goes to ClickHandler in mode 5.
            findViewById(R.id.good).setOnClickListener(new ClickHandler(this, 5));
        }
        boolean res2 = ImageUtils.isNetworkConnected();
        if (res2 && !AppState.isEnabled) {
            AdManager.getInstance();
            // An interstitial is loaded only when none is stored yet, so reopening this screen
            // reuses the cached one.
            if ((InterstitialAdHolder) MyApplication.instance.dispatcher.source == null) {
                MyApplication.instance.dispatcher.source = AdHelper.getInstance().loadInterstitial(this, AdUnitIds.dragInterstitial);
            }
        } else {
            MyApplication.fetchRemoteConfig();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final Dialog onCreateDialog(int id) {
        // Only id 0 builds the untitled, transparent, non-cancellable loading dialog. Any other id
        // returns loadingDialog as it stands, which is null until id 0 has been requested.
        if (id == 0) {
            loadingDialog = new Dialog(this);
            loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            loadingDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            loadingDialog.setCancelable(false);
            loadingDialog.setContentView(R.layout.loading_view_theme);
        }
        return loadingDialog;
    }

}
