/*
 * Runs the home screen of the slideshow app. onCreate forces light mode, applies the locale stored
 * in AppState, and then either hides the native ad view (when offline or when AppState.isEnabled
 * is set) or loads a native ad and, once per application, an interstitial into the shared
 * AdBridge. It also picks the runtime permission set for the running Android version. Four menu
 * tiles send that set through AdClickRouter.checkPermissions with a HomeNavigationListener code,
 * and the share tile opens a chooser. A connectivity receiver is active only between onResume and
 * onPause and reports back through the Listener callbacks.
 */
package ph.talrolor.photoslideshowwithmusic.act;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import com.ads.control.ads.nativeAds.AperoNativeAdView;
import com.vungle.warren.f_2;

import extractor.CompositeHandler;

import coroutines.AdClickRouter;

import app.slideshow.data.AdUnitIds;
import app.slideshow.data.AppState;

import app.ads.DispatchRunnable;

import ad.callbacks.AdHelper;

import app.ads2.AdBridge;
import app.ads2.InterstitialAdHolder;

import dialogs.ExitDialog;

import events.AdEventListener;

import java.util.ArrayList;
import java.util.Locale;

import ph.talrolor.photoslideshowwithmusic.MyApplication;
import ph.talrolor.photoslideshowwithmusic.R;
import ph.talrolor.photoslideshowwithmusic.ResponseHandler;
import ph.talrolor.photoslideshowwithmusic.imagepicker.features.ImagePickerConfig;

import alert.AlertBuilder;

import app.network.ApiService;
import app.network.Listener;
import app.network.ConnectivityReceiver;

import app.ui2.HomeNavigationListener;

import app.permissions.PermissionDialogText;

import app.imageutil.ImageUtils;

import admanager.AdManager;

import localization.LocaleHelper;

/**
 * Serves as the click listener for all five menu tiles and as the Listener that the
 * ConnectivityReceiver created in onCreate calls back.
 */
public class HomeActivity extends AppCompatActivity implements View.OnClickListener, Listener {
    public AperoNativeAdView adView;
    public ConnectivityReceiver networkReceiver;
    public String[] permissions;
    public PermissionDialogText dialogConfig;
    /**
     * Shown by the permission check for each tile except share.
     */
    public final String permissionMessage = "We Need Storage & Camera Permissions to access your photos to make Slideshow Video!";
    public SharedPreferences preferences;

    /**
     * Static, so every HomeActivity instance shares one client; sendFeedback calls it only when
     * AppState.apiBaseUrl is non-null.
     */
    public static ApiService feedbackApi;

    /**
     * Built when the activity is constructed, so it posts to that thread's looper; it carries only
     * the delayed launchRunnable from onFailure.
     */
    public final Handler handler = new Handler();
    public final DispatchRunnable launchRunnable = new DispatchRunnable(this, 26);

    @Override
    public final void onSuccess() {
    }

    /**
     * Refetches remote config and runs launchRunnable 1000 ms later; any exception is swallowed,
     * so a failure here leaves the screen as it is.
     */
    @Override
    public final void onFailure() {
        try {
            MyApplication.fetchRemoteConfig();
            handler.postDelayed(launchRunnable, 1000L);
        } catch (Exception ignored) {
        }
    }

    @Override
    public final void onBackPressed() {
        // Set before the dialog appears; nothing in this activity clears it again.
        AppState.isExitingApp = true;
        AlertBuilder build = new AlertBuilder(this);
        build.listener = new CompositeHandler(this, 28);
        ExitDialog dialog = new ExitDialog(build);
        dialog.show();
    }

    @Override
    public final void onDestroy() {
        ArrayList<?> slideTransitionIndexes = AppState.slideTransitionIndexes;
        super.onDestroy();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Set before super.onCreate so the activity is created with the light theme and is not
        // recreated to apply it.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        super.onCreate(savedInstanceState);
        // The locale is applied to the resources' configuration before setContentView, so strings
        // in the inflated layout use AppState.languageCode.
        Locale locale = LocaleHelper.getLocale(AppState.languageCode);
        Resources resources = getResources();
        Configuration configuration = resources.getConfiguration();
        LocaleHelper.applyLocale(configuration, locale, resources, configuration);

        setContentView(R.layout.act_home);

        adView = findViewById(2131361972);
        // The ad path is skipped when the device is offline or AppState.isEnabled is true; GONE
        // also removes the ad view's layout space.
        if (!ImageUtils.isNetworkConnected() || AppState.isEnabled) {
            MyApplication.fetchRemoteConfig();
            this.adView.setVisibility(View.GONE);
        } else {
            String idAdsNativeAll = AdUnitIds.nativeAdId;
            adView.a(this, idAdsNativeAll);
            AdManager.getInstance();
            AdBridge adBridge = MyApplication.instance.dispatcher;
            String ad_id_full = AdUnitIds.interstitialAdId;

            // Load the interstitial only once
            InterstitialAdHolder interstitialHolder = (InterstitialAdHolder) adBridge.target;
            // The holder lives on the application-wide dispatcher, so it survives recreation of
            // this activity, and a later onCreate reuses it instead of loading another.
            if (interstitialHolder == null) {
                adBridge.target = AdHelper.getInstance().loadInterstitial(this, ad_id_full);
            }
        }
        // Each creation resets the transition row to 0 and marks the current screen as home.
        AppState.selectedTransitionRow = 0;
        AppState.currentScreen = "home";
        PermissionDialogText plDialogConfig = new PermissionDialogText();
        plDialogConfig.title = "Info";
        plDialogConfig.message = "Warning";
        this.dialogConfig = plDialogConfig;
        // Example: API 33 or newer asks for the three media permissions plus notifications; API 29
        // to 32 (above P, which is 28) asks for read storage and camera; API 28 or older also asks
        // for write storage.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissions = new String[]{
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.READ_MEDIA_VIDEO,
                    Manifest.permission.READ_MEDIA_AUDIO,
                    Manifest.permission.POST_NOTIFICATIONS};
        } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        } else {
            permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        }
        preferences = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        // Created here but registered only in onResume, so no connectivity callbacks arrive before
        // the activity is visible.
        ConnectivityReceiver networkReceiver = new ConnectivityReceiver();
        this.networkReceiver = networkReceiver;
        networkReceiver.setListener(this);

        findViewById(R.id.llCreate).setOnClickListener(this);
        findViewById(R.id.llEdit).setOnClickListener(this);
        findViewById(R.id.llSetting).setOnClickListener(this);
        findViewById(R.id.llShare).setOnClickListener(this);
        findViewById(R.id.llMore).setOnClickListener(this);
    }

    @Override
    public final void onResume() {
        // Paired with unregisterReceiver in onPause, so the receiver listens only while the
        // activity is in the foreground.
        registerReceiver(this.networkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        super.onResume();
        // Selections are emptied on every return to this screen. openImagePicker passes
        // AppState.images as selectedImages, so the picker then starts with nothing selected.
        AppState.images.clear();
        AppState.savedImages.clear();
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        // Each tile except share must pass the same permission check, and the listener code tells
        // which tile was pressed: create 0, setting 1, edit 2, more 3.
        switch (v.getId()) {
            case R.id.llCreate:
                final HomeNavigationListener callback = new HomeNavigationListener(this, 0);
                AdClickRouter.checkPermissions(this, permissions, permissionMessage, dialogConfig, callback);
                break;
            case R.id.llEdit:
                final HomeNavigationListener callback2 = new HomeNavigationListener(this, 2);
                AdClickRouter.checkPermissions(this, permissions, permissionMessage, dialogConfig, callback2);
                break;
            case R.id.llSetting:
                final HomeNavigationListener callback3 = new HomeNavigationListener(this, 1);
                AdClickRouter.checkPermissions(this, permissions, permissionMessage, dialogConfig, callback3);
                break;
            case R.id.llMore:
                final HomeNavigationListener callback4 = new HomeNavigationListener(this, 3);
                AdClickRouter.checkPermissions(this, permissions, permissionMessage, dialogConfig, callback4);
                break;
            case R.id.llShare:
                String packageName = this.getPackageName();
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_SUBJECT, this.getString(R.string.app_share_name));
                // The store listing query is built from getPackageName, so the shared text matches
                // whichever package is installed.
                String str = this.getString(R.string.hey_check_app_share) + " https://play.google.com/store/apps/details?id=" + packageName + "&hl=en";
                intent.putExtra(Intent.EXTRA_TEXT, str);
                this.startActivity(Intent.createChooser(intent, this.getString(R.string.app_share_name)));
                break;
        }
    }

    @Override
    public final void onPause() {
        // Balances the registration in onResume; unregistering a receiver that was never
        // registered throws IllegalArgumentException.
        unregisterReceiver(this.networkReceiver);
        super.onPause();
    }

    public final void sendFeedback(HomeActivity homeActivity, String str) {
        // Feedback is sent only when AppState.apiBaseUrl is set.
        if (AppState.apiBaseUrl != null) {
            // The device is identified by Settings.Secure ANDROID_ID, and the description reads
            // like "MODEL : PRODUCT : API 33". The call is enqueued, so the response reaches
            // ResponseHandler asynchronously.
            String string = Settings.Secure.getString(homeActivity.getContentResolver(), "android_id");
            int i = Build.VERSION.SDK_INT;
            feedbackApi.registerUser(str, string, Build.MODEL + " : " + Build.PRODUCT + " : API " + i).enqueue(new ResponseHandler(this, 1));
        }
    }

    /**
     * Sets folder mode titled Albums, a limit of 100 images, no camera, and the current
     * AppState.images as preselection on the config read back from pickerBuilder.e, then passes
     * 553. finish() removes the home screen from the back stack.
     */
    public final void openImagePicker() {
        AppState.currentScreen = "home";
        f_2 pickerBuilder = new f_2(this);
        pickerBuilder.m();
        ImagePickerConfig config = (ImagePickerConfig) pickerBuilder.e;
        config.folderMode = true;
        config.folderTitle = "Albums";
        pickerBuilder.m();
        ImagePickerConfig updatedConfig = (ImagePickerConfig) pickerBuilder.e;
        updatedConfig.limit = 100;
        updatedConfig.showCamera = false;
        updatedConfig.selectedImages = AppState.images;
        pickerBuilder.s(553);

        f_2.i().e = new AdEventListener(12, null);
        finish();
    }
}
