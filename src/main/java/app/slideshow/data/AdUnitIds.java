package app.slideshow.data;

/**
 * Ad unit ids, filled from the remote config by AdsConfigLoader. They stay null until the first
 * successful fetch; ads are off until then anyway (AppState.isEnabled).
 */
public final class AdUnitIds {
    // Native ads
    public static String primaryAdId;      // language screen, high floor
    public static String secondaryAdId;    // language screen
    public static String introNative;      // onboarding
    public static String nativeAdId;       // home and player
    public static String dragNative;       // reorder screen
    public static String createdNative;    // my creations
    public static String previewNative;    // theme video preview
    public static String nativeId;         // theme player
    public static String nativeAlbum;
    public static String nativeSelected;
    public static String nativeCrop;
    // Interstitials
    public static String interstitialAdId; // home navigation
    public static String dragInterstitial; // reorder to editor
    public static String interstitialId;   // theme picker to theme creating
    // Rewarded
    public static String rewardedAdUnitId; // watermark removal
    // Banners
    public static String bannerId;         // slideshow editor
    public static String themesBanner;     // themes list
    // Native templates of the sticker and editor screens, which stay hidden.
    public static Boolean adsDisabled = Boolean.TRUE;
    public static Boolean nativeAdsEnabled = Boolean.FALSE;
    public static Boolean nativeEnabled = Boolean.FALSE;

    private AdUnitIds() {
    }
}
