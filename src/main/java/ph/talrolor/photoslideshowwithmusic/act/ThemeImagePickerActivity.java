/*
 * Lets the user fill a horizontal strip of theme photo slots one crop at a time, then hands the
 * picks on. onCreate reads the ImagePickerConfig and CameraOnlyConfig parcelables from the launch
 * intent and builds either a bare fragment container (camera-only) or the full layout with the
 * slot strip. It then installs or restores a FrameSource fragment, and the picker callback methods
 * delegate to that fragment. Each successful crop result writes its URI into AppState.themeSlots
 * at selectPosition and moves the cursor on, so that list and index are shared by
 * onActivityResult, onClick and the strip's adapter. onPickFinished shows the cached interstitial
 * when it is ready, or else opens ThemeCreatingActivity.
 */
package ph.talrolor.photoslideshowwithmusic.act;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.media.AppContextHolder;

import app.slideshow.data.AdUnitIds;
import app.slideshow.data.AppState;

import ad.callbacks.AdHelper;

import ads.AdEventListener;

import hc.CategoryAdapter;
import hc.FrameSource;
import hc.SlideListController;

import app.ads2.InterstitialAdHolder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import l.AdManager;

import localization.LocaleHelper;

import ph.talrolor.photoslideshowwithmusic.MyApplication;
import ph.talrolor.photoslideshowwithmusic.R;
import ph.talrolor.photoslideshowwithmusic.imageedit.cropview.CropImage;
import ph.talrolor.photoslideshowwithmusic.imagepicker.features.ImagePickerConfig;
import ph.talrolor.photoslideshowwithmusic.imagepicker.features.cameraonly.CameraOnlyConfig;
import ph.talrolor.photoslideshowwithmusic.model.ImageJsonDataMaster;
import ph.talrolor.photoslideshowwithmusic.slideshow.SlideMakerActivity;

import app.adapters2.ImagePickerAdapter;

import app.imageutil.ImageUtils;

/**
 * Hosts a FrameSource fragment in ef_imagepicker_fragment_container and forwards the picker
 * callbacks to it, while a horizontal strip shows one slot per entry of AppState.themeSlots.
 */
public class ThemeImagePickerActivity extends AppCompatActivity implements CategoryAdapter, SlideListController, View.OnClickListener {

    /**
     * Static handle to the live activity, set in onCreate; onDestroy clears it only if it still
     * points at this instance, so an older instance's teardown cannot clear a newer one.
     */
    public static ThemeImagePickerActivity instance = null;

    public Dialog mDialog;
    public ImageView ivBack;
    public ImageView ivSave;
    public TextView tv_count;
    public RecyclerView selectedPhotosRecyclerView;
    /**
     * Index into AppState.themeSlots of the slot the next successful crop fills; it starts at 0
     * and is only ever advanced, never past the last index.
     */
    public int selectPosition = 0;
    /**
     * Set to true by the save button once any slot has a selected path.
     */
    public boolean anySelected = false;
    public FrameSource mPickerFragment;
    public ImagePickerConfig mConfig;
    public ImagePickerAdapter imageAdapter;

    /**
     * The numeric argument is ignored; the text becomes the title and the save button is made
     * visible.
     */
    @Override
    public final void updateTitle(int i2, String str) {
        tv_count.setText(str);
        ivSave.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        // Keeps the screen on and forces light mode before super.onCreate and before any view is
        // created.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        super.onCreate(savedInstanceState);
        instance = this;

        // Applies the language in AppState.languageCode to this activity's resources before any
        // layout is inflated, so strings resolve in that language.
        Locale myLocale = LocaleHelper.getLocale(AppState.languageCode);
        Resources res = getResources();
        Configuration conf = res.getConfiguration();
        LocaleHelper.applyLocale(conf, myLocale, res, conf);

        // Result code 0 is RESULT_CANCELED, which stays in place unless a later step sets another
        // result.
        setResult(0);
        // Builds a non-cancelable, untitled dialog with a transparent window background and the
        // ad_dialog layout; nothing in this class shows it.
        mDialog = new Dialog(this);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.getWindow().setBackgroundDrawableResource(
                android.R.color.transparent);
        mDialog.setCancelable(false);
        mDialog.setContentView(R.layout.ad_dialog);

        Intent intent = getIntent();
        // Without extras there is no picker config to hand to the fragment, so the activity closes
        // before any layout is set.
        if (intent == null || intent.getExtras() == null) {
            finish();
            return;
        }
        mConfig = getIntent().getExtras().getParcelable(ImagePickerConfig.class.getSimpleName());
        CameraOnlyConfig cameraOnlyConfig = getIntent().getExtras().getParcelable(CameraOnlyConfig.class.getSimpleName());
        // Camera-only launches get only an empty FrameLayout carrying the fragment container id,
        // so the title, slot strip and buttons are never looked up and those fields stay null.
        if (cameraOnlyConfig != null) {
            FrameLayout frameLayout = new FrameLayout(this);
            frameLayout.setId(R.id.ef_imagepicker_fragment_container);
            setContentView(frameLayout);
        } else {
            setContentView(R.layout.activity_imagepicker_theme);
            tv_count = findViewById(R.id.txtTitle);
            ivBack = findViewById(R.id.ivBack);
            TextView tvTitle = findViewById(R.id.Continue);

            String contue = this.getString(R.string.txt_title_continue);
            // The continue label's format string receives the slot count, so with 5 slots the
            // label carries the number 5.
            contue = String.format(contue, AppState.themeSlots.size());
            tvTitle.setText(contue);

            selectedPhotosRecyclerView = findViewById(R.id.selectedPhotosRecyclerView);
            // The adapter is given AppState.themeSlots itself, so onActivityResult changes a slot
            // in that list and then only needs notifyItemChanged to redraw it.
            imageAdapter = new ImagePickerAdapter(this, AppState.themeSlots);
            selectedPhotosRecyclerView.setLayoutManager(new LinearLayoutManager(this,RecyclerView.HORIZONTAL,false));
            selectedPhotosRecyclerView.setAdapter(imageAdapter);
            ivBack.setOnClickListener(this);
            ivSave = findViewById(R.id.ivSave);
            ivSave.setOnClickListener(this);
        }
        // After recreation the FragmentManager has already restored the fragment, so it is looked
        // up by container id rather than a second one being added.
        if (savedInstanceState != null) {
            //Restore the fragment's instance
            mPickerFragment = (FrameSource) getSupportFragmentManager().findFragmentById(R.id.ef_imagepicker_fragment_container);

        } else {
            ImagePickerConfig mConfig = this.mConfig;
            CameraOnlyConfig cameraOnlyConfig1 = cameraOnlyConfig;
            // First launch: both configs, when present, go into the arguments of a new
            // FrameSource, which replaces whatever is in the container.
            FrameSource fragment = new FrameSource();
            Bundle bundle = new Bundle();
            if (mConfig != null) {
                bundle.putParcelable(ImagePickerConfig.class.getSimpleName(), mConfig);
            }
            if (cameraOnlyConfig1 != null) {
                bundle.putParcelable(CameraOnlyConfig.class.getSimpleName(), cameraOnlyConfig1);
            }
            fragment.setArguments(bundle);

            this.mPickerFragment = fragment;

            FragmentManager mFragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = mFragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.ef_imagepicker_fragment_container, mPickerFragment);
            fragmentTransaction.commit();
        }

        // With a network and AppState.isEnabled false, an interstitial is loaded only if the
        // application-wide dispatcher holds none yet, so repeat visits keep the already loaded ad;
        // otherwise remote config is fetched instead.
        if (ImageUtils.isNetworkConnected() && !AppState.isEnabled) {
            AdManager.getInstance().getClass();
            if(((InterstitialAdHolder) MyApplication.instance.dispatcher.state) == null){
                MyApplication.instance.dispatcher.state = AdHelper.getInstance().loadInterstitial(this, AdUnitIds.interstitialId);
            }
        }
        else {
            MyApplication.fetchRemoteConfig();
        }
    }

    /**
     * This and the following picker callbacks forward to mPickerFragment, which onCreate sets on
     * every path except the early finish.
     */
    @Override
    public final void cancel() {
        mPickerFragment.cancelPicking();
    }

    @Override
    public final void showEmpty() {
        mPickerFragment.showEmpty();
    }

    @Override
    public final void showLoading(boolean imageSaved) {
        mPickerFragment.showLoading(imageSaved);
    }

    @Override
    public final void showFetchCompleted(List imageFile, List folderFiles) {
        mPickerFragment.showFetchCompleted(imageFile,folderFiles);
    }

    @Override
    public final void showError(Throwable throwable) {
        mPickerFragment.showError(throwable);
    }

    @Override
    public final void finishPickImages(ArrayList selectedImageList) {
        mPickerFragment.finishPickImages(selectedImageList);
    }

    /**
     * Acts only when returnMode is 1 or the current screen is "theme", and the result intent is
     * not read. A ready interstitial is shown with an AdEventListener; with no ad, or one not
     * ready yet, the user goes straight to ThemeCreatingActivity and this activity finishes.
     */
    @Override
    public final void onPickFinished(Intent imageResult) {
        if (mConfig.returnMode == 1 || AppState.currentScreen.equalsIgnoreCase("theme")) {
            InterstitialAdHolder ad = (InterstitialAdHolder) MyApplication.instance.dispatcher.state;

            if(ad != null) {
                if (ad.isReady()) {
                    AdHelper.getInstance().showInterstitial(this, (InterstitialAdHolder) MyApplication.instance.dispatcher.state, new AdEventListener(this, 7));
                }
                else {
                    Intent intent = new Intent(this, ThemeCreatingActivity.class);
                    startActivity(intent);
                    finish();
                }
            }
            else {
                Intent intent = new Intent(this, ThemeCreatingActivity.class);
                startActivity(intent);
                finish();
            }
        }
    }

    /**
     * A successful crop sets the current slot's selected path to the first URI of the source list
     * in the crop bundle. Example with 3 slots and selectPosition 1: slot 1 gets the path,
     * selectPosition becomes 2, both items redraw and the strip scrolls to 2. A later crop fills
     * slot 2 and the cursor stays there, so any further crop replaces slot 2 again.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent result) {
        super.onActivityResult(requestCode, resultCode, result);

        ArrayList<Uri> sList = null;
        // 203: crop finished, 204: crop failed
        if (requestCode == 203 && resultCode == RESULT_OK) {
            Bundle bundleExtra = result.getBundleExtra("CROP_IMAGE_EXTRA_BUNDLE");
            if (bundleExtra.containsKey("CROP_IMAGE_EXTRA_SOURCE_LIST")) {
                Serializable s = bundleExtra.getSerializable("CROP_IMAGE_EXTRA_SOURCE_LIST");
                // The instanceof check leaves sList null for a missing or differently typed extra
                // instead of throwing a ClassCastException on the cast.
                if (s instanceof ArrayList) {
                    sList = (ArrayList<Uri>) s;
                }
            }
            if (sList != null && sList.size() > 0) {
                ((ImageJsonDataMaster) AppState.themeSlots.get(selectPosition)).setSelectedPath(sList.get(0).toString());
                imageAdapter.notifyItemChanged(selectPosition);
                // Advances only while a later slot exists, which keeps selectPosition inside the
                // list's bounds.
                if (selectPosition < (AppState.themeSlots.size() - 1)) {
                    selectPosition++;
                    imageAdapter.notifyItemChanged(selectPosition);
                    selectedPhotosRecyclerView.getLayoutManager().scrollToPosition(selectPosition);
                }

            } else {
                CropImage.ActivityResult res = result.getParcelableExtra("CROP_IMAGE_EXTRA_RESULT");
            }
        } else if (requestCode == 204) {
            CropImage.ActivityResult res = null;
            if (result != null) {
                res = (CropImage.ActivityResult) result.getParcelableExtra("CROP_IMAGE_EXTRA_RESULT");
            }
        }
    }

    @Override
    public final void showCapturedImage() {

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (instance == this) {
            instance = null;
        }
    }

    /**
     * Save scans every slot; a single selected path is enough to pass the fragment's current
     * selection to its pick listener, otherwise a long toast asks for a photo.
     */
    @Override
    public void onClick(View v) {
        if(v == ivBack) {
            onBackPressed();
        }
        else if(v == ivSave) {
            for (int i = 0;
                 i < AppState.themeSlots.size(); i++) {
                if (((ImageJsonDataMaster) AppState.themeSlots.get(i)).getSelectedPath() != null) {
                    anySelected = true;
                }
            }
            if (anySelected) {
                mPickerFragment.pickListener.onImagesPicked(mPickerFragment.imageSelector.getSelectedImages());
            } else {
                Toast.makeText(this, "Please Select At Least 1 Photos", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Folder-mode browsing inside a folder first returns to the folder list. Otherwise the
     * destination depends on AppState.currentScreen: "home" opens HomeActivity, "title" returns
     * RESULT_CANCELED to the caller, "theme" opens ThemePlayerViewActivity and "main" opens
     * SlideMakerActivity, each finishing this activity. Any other value leaves the activity open.
     */
    @Override
    public final void onBackPressed() {

        // inside an opened folder, go back to the folder list first
        if (!mPickerFragment.cameraOnly && mPickerFragment.imageSelector.config.folderMode
                && !mPickerFragment.imageSelector.isDisplayingFolders()) {
            mPickerFragment.imageSelector.setFolder(null);
            mPickerFragment.refreshData();
        }

        else {
            if (AppState.currentScreen.equalsIgnoreCase("home")) {
                Intent intent = new Intent(this, HomeActivity.class);
                startActivity(intent);
                finish();
            } else if (AppState.currentScreen.equalsIgnoreCase("title")) {
                setResult(RESULT_CANCELED);
                finish();
            } else if (AppState.currentScreen.equalsIgnoreCase("theme")) {
                Intent intent = new Intent(ThemeImagePickerActivity.this, ThemePlayerViewActivity.class);
                startActivity(intent);
                finish();
            } else if (AppState.currentScreen.equalsIgnoreCase("main")) {
                Intent intent = new Intent(this, SlideMakerActivity.class);
                startActivity(intent);
                finish();
            }
        }
    }

    /**
     * Every resource and service lookup of this activity goes through the context returned by
     * AppContextHolder.wrap.
     */
    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(AppContextHolder.wrap(newBase));
    }

}
