/*
 * Shows a three-page image pager as an onboarding screen and sends the user to HomeActivity when
 * they skip it, finish it or press back. onCreate applies the stored language, loads the layout,
 * sets up the native ad view, and wires the skip and next labels to onClick and the pager to
 * IntroPageListener. onClick reads the next label's current text to choose between moving one page
 * forward and leaving. Skip and next both set is_first_open_app_intro to false in the private
 * MyPrefs file before they act.
 */
package ph.talrolor.photoslideshowwithmusic.act;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.viewpager.widget.ViewPager;

import com.ads.control.ads.nativeAds.AperoNativeAdView;

import app.slideshow.data.AdUnitIds;
import app.slideshow.data.AppState;

import app.adapters2.ImagePagerAdapter;
import app.imageutil.ImageUtils;
import app.ui2.IntroPageListener;

import java.util.Locale;

import localization.LocaleHelper;

import ph.talrolor.photoslideshowwithmusic.MyApplication;
import ph.talrolor.photoslideshowwithmusic.R;

public class AppIntroActivity extends AppCompatActivity implements View.OnClickListener {

    public ViewPager viewPager;
    public TextView skipButton;
    public TextView titleText;
    public TextView nextButton;
    public ImageView firstDot, secondDot, thirdDot;
    public AperoNativeAdView nativeAdView;
    /**
     * One drawable per intro page. ImagePagerAdapter receives this array, and the layout has three
     * indicator dots to match its three entries.
     */
    public final int[] pageImages = {R.drawable.ic_wallpaper_1, R.drawable.ic_wallpaper_2, R.drawable.ic_wallpaper_3};

    @Override
    public final void onBackPressed() {
        // Back leaves for HomeActivity without changing is_first_open_app_intro, unlike skip and
        // next.
        startActivity(new Intent(AppIntroActivity.this, HomeActivity.class));
        finish();
    }

    @Override
    public void onClick(View view) {
        if (view == skipButton) {
            getSharedPreferences("MyPrefs", 0).edit().putBoolean("is_first_open_app_intro", false).apply();
            startActivity(new Intent(this, HomeActivity.class));
            finish();
        } else if (view == nextButton) {
            getSharedPreferences("MyPrefs", 0).edit().putBoolean("is_first_open_app_intro", false).apply();
            // Next leaves only when its label equals the localized get_started text. Any other
            // label moves forward one page, for example from page 0 to page 1.
            if (nextButton.getText().equals(getResources().getText(R.string.get_started))) {
                startActivity(new Intent(this, HomeActivity.class));
                finish();
            } else {
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Night mode is turned off before super.onCreate, so the activity is created with the
        // light configuration.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        super.onCreate(savedInstanceState);
        Locale locale = LocaleHelper.getLocale(AppState.languageCode);
        Resources resources = getResources();
        Configuration configuration = resources.getConfiguration();
        // The locale is applied before setContentView so that strings in the inflated layout use
        // the chosen language.
        LocaleHelper.applyLocale(configuration, locale, resources, configuration);
        setContentView(R.layout.activity_app_intro);
        nativeAdView = findViewById(R.id.load_native_ad);
        // The ad view is used only when the device is connected and AppState.isEnabled is false.
        // Otherwise it is removed from layout with GONE and the remote config is fetched again.
        if (ImageUtils.isNetworkConnected() && !AppState.isEnabled) {
            nativeAdView.a(this, AdUnitIds.introNative);
        } else {
            MyApplication.fetchRemoteConfig();
            nativeAdView.setVisibility(View.GONE);
        }
        viewPager = findViewById(R.id.vpPagerIntro);
        ImagePagerAdapter imagePagerAdapter = new ImagePagerAdapter(this, pageImages);
        viewPager.setAdapter(imagePagerAdapter);
        skipButton = findViewById(R.id.tvSkipIntro);
        skipButton.setOnClickListener(this);
        titleText = findViewById(R.id.tvTitleIntro);
        nextButton = findViewById(R.id.tvNext);
        nextButton.setOnClickListener(this);
        firstDot = findViewById(R.id.indicator1);
        secondDot = findViewById(R.id.indicator2);
        thirdDot = findViewById(R.id.indicator3);
        viewPager.addOnPageChangeListener(new IntroPageListener(this));
    }
}
