/*
 * Runs the sticker picker screen. onCreate forces light mode, applies the saved app language to
 * the resources, inflates the layout, then hands the view pager and its tab strip to a MediaTask
 * and executes it. listAssetFiles turns an asset folder into a list of asset URIs, and
 * getCategoryNames supplies the fixed category labels. The back button and the system back action
 * both end the screen with RESULT_CANCELED.
 */
package ph.talrolor.photoslideshowwithmusic.slideshow;

import app.media.MediaTask;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.nativead.NativeAdView;

import app.slideshow.data.AdUnitIds;
import app.slideshow.data.AppState;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Locale;

import localization.LocaleHelper;

import ph.talrolor.photoslideshowwithmusic.smarttablayout.SmartTabLayout;
import ph.talrolor.photoslideshowwithmusic.R;

/**
 * custom sticker picker
 */

public class StickerPickerActivity extends AppCompatActivity implements View.OnClickListener {
    public static StickerPickerActivity instance;
    public static ArrayList flowerStickers;
    public static ArrayList animalStickers;
    public static ArrayList loveStickers;
    public static ArrayList foodStickers;
    public static ArrayList holidayStickers;
    public static ArrayList emojiStickers;

    public ImageView backButton;

    @Override
    public final void onCreate(Bundle bundle) {

        // Set before super.onCreate so the delegate creates the activity with the light theme
        // already in force.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        super.onCreate(bundle);
        Locale locale = LocaleHelper.getLocale(AppState.languageCode);
        Resources resources = getResources();
        Configuration configuration = resources.getConfiguration();
        // The locale is applied before setContentView so that strings in the inflated layout come
        // out in the chosen language.
        LocaleHelper.applyLocale(configuration, locale, resources, configuration);
        setContentView(R.layout.activity_sticker_picker);
        ViewPager stickerPager = findViewById(R.id.viewpager);
        SmartTabLayout stickerTab = findViewById(R.id.viewpagertab);
        backButton = findViewById(R.id.button_clear);
        backButton.setOnClickListener(this);

        // The static field points at this activity once onCreate has run; it is never cleared
        // here.
        instance = this;

        // the ad template stays hidden
        final View bannerView = findViewById(R.id.myTemplate);
        final NativeAdView adView = bannerView.findViewById(R.id.native_ad_view);
        Boolean adsDisabled = AdUnitIds.adsDisabled;
        bannerView.setVisibility(View.GONE);

        MediaTask task = new MediaTask(this, stickerPager, stickerTab);
        task.execute();
    }

    public static ArrayList listAssetFiles(StickerPickerActivity instance, String path) {
        ArrayList fileNames = new ArrayList<>();
        try {
            String[] list = instance.getAssets().list(path);
            for (String name : list) {
                fileNames.add("file:///android_asset/" + path + File.separator + name);
            }
        } catch (IOException ignore) {}
        return fileNames;
    }

    /**
     * Six labels in a fixed order; any list indexed by category must follow the same order.
     */
    public static String[] getCategoryNames() {
        return new String[] { "Flowers", "Animals", "Love", "Food", "Holiday", "Emoji" };
    }

    @Override
    public final void onBackPressed() {
        // Finishes without a result intent, so the caller sees a cancel rather than a chosen
        // sticker.
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    public void onClick(View v) {
        if (v == backButton) {
            onBackPressed();
        }
    }
}
