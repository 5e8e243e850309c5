/*
 * Static settings shared by the language screen: drawable and layout resource ids, text size and
 * timing values, feature switches, and a LiveData that carries native ad state. pendingItems and
 * retryLimit are mutable and shared across the whole process.
 */
package app.language;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.List;

import app.ads2.NativeAdHolder;

import sg.bigo.ads.R;

public abstract class LanguageConstants {

    public static final int selectedIconRes = 2131231288;
    public static final int unselectedIconRes = 2131231291;
    public static final int checkIconRes = 2131231293;
    public static final int dividerRes = 2131231686;
    public static final int bannerBackground = 2131231016;

    public static final float textSizeSp = 16f;
    public static final float animationDuration = 300f;

    public static List<LanguageItem> pendingItems = new ArrayList<>();

    public static final int titleColor = R.color.white;
    public static final int buttonColor = R.color.white;
    public static final int backgroundColor = R.color.white;

    public static int retryLimit = 5;

    /**
     * Keeps the latest NativeAdHolder for the life of the process, and LiveData hands that value
     * to any observer added later.
     */
    public static final MutableLiveData<NativeAdHolder> adStateLiveData = new MutableLiveData<>();
    public static final String defaultLanguageCode = "en";
    public static final boolean showNativeAd = true;
    /**
     * LanguageItemClickListener reads this to show the confirm icon when a language is picked.
     */
    public static final boolean showBanner = true;
    public static final boolean showAds = true;


    // title
    public static final String titleText = "Language";

    // layout
    public static final int languageLayoutRes = 2131558559;

}
