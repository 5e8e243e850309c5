/*
 * Listens for a remote config fetch to finish, reads the string under the key "data", parses it
 * with Gson into a MainAds object and copies its fields into shared static state: AppState gets
 * URLs, the developer id and the ffmpeg values, and AdUnitIds gets every ad unit id.
 * AdsTestFlags.testMode chooses whether those ids come from the parsed object or from the fixed
 * strings listed here. A failed fetch changes nothing. A parse error or null result updates only
 * AppState.remoteConfigJson.
 */
package ph.talrolor.photoslideshowwithmusic;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import app.slideshow.data.AdUnitIds;
import app.slideshow.data.AppState;

import ph.talrolor.photoslideshowwithmusic.model.MainAds;

/** Applies the remotely configured ad settings once the config fetch has completed. */
public final class AdsConfigLoader implements OnCompleteListener<Boolean> {

    public AdsConfigLoader() {
    }

    @Override
    public void onComplete(@NonNull Task<Boolean> task) {
        // An unsuccessful task skips everything, so AppState, including isEnabled, and AdUnitIds
        // keep whatever values they held before.
        if (task.isSuccessful()) {
            // The whole "data" value is one JSON object. The raw string is also kept in
            // AppState.remoteConfigJson.
            String string = MyApplication.remoteConfig.getString("data");
            AppState.remoteConfigJson = string;
            // A missing, empty or malformed value leaves MainAds and the settings below as they
            // were, because every line below dereferences it without a check.
            MainAds parsed;
            try {
                // The anonymous TypeToken subclass supplies the MainAds type to Gson; a
                // JsonParseException is logged under the ADSMODE tag and ends the callback with
                // only the raw string stored.
                parsed = (MainAds) new Gson().fromJson(string, new TypeToken<MainAds>() {
                }.getType());
            } catch (JsonParseException e) {
                Log.e("ADSMODE", "Invalid ads config", e);
                return;
            }
            // Gson returns null for a null or empty input, and this guard keeps MainAds.mainAds
            // from being replaced by null in that case.
            if (parsed == null) {
                return;
            }
            // Published before the copies below, which all read back through MainAds.mainAds
            // rather than the local variable.
            MainAds.mainAds = parsed;

            // These eight AppState values come from the parsed object in both modes; only the ad
            // unit ids depend on the flag.
            AppState.apiBaseUrl = MainAds.mainAds.getAppBz();
            AppState.moreAppsDeveloperId = MainAds.mainAds.getMoreApp();
            AppState.privacyPolicyUrl = MainAds.mainAds.getPrivacyPolicy();
            AppState.ffmpegFc = MainAds.mainAds.getFc();
            AppState.ffmpegAm = MainAds.mainAds.getAm();
            AppState.ffmpegOv = MainAds.mainAds.getOv();
            AppState.ffmpegZm = MainAds.mainAds.getZm();
            AppState.ffmpegFd = MainAds.mainAds.getFd();
            // testMode is declared false in AdsTestFlags, so as the code stands the else branch
            // runs; setting it to true replaces every id with the fixed strings below.
            if (AdsTestFlags.testMode) {
                Log.d("ADSMODE","TESTMODE");
                // The seventeen AdUnitIds fields set here are the same seventeen set in the else
                // branch, so neither mode leaves one of them stale.
                AdUnitIds.primaryAdId = "ca-app-pub-0000000000000000/0000000001";
                AdUnitIds.secondaryAdId = "ca-app-pub-0000000000000000/0000000002";
                AdUnitIds.introNative = "ca-app-pub-0000000000000000/0000000003";
                AdUnitIds.nativeAdId = "ca-app-pub-0000000000000000/0000000004";
                AdUnitIds.interstitialAdId = "ca-app-pub-0000000000000000/0000000005";
                AdUnitIds.nativeAlbum = "ca-app-pub-0000000000000000/0000000006";
                AdUnitIds.nativeSelected = "ca-app-pub-0000000000000000/0000000007";
                AdUnitIds.dragNative = "ca-app-pub-0000000000000000/0000000008";
                AdUnitIds.dragInterstitial = "ca-app-pub-0000000000000000/0000000009";
                AdUnitIds.bannerId = "ca-app-pub-0000000000000000/0000000010";
                AdUnitIds.rewardedAdUnitId = "ca-app-pub-0000000000000000/0000000011";
                AdUnitIds.themesBanner = "ca-app-pub-0000000000000000/0000000012";
                AdUnitIds.nativeId = "ca-app-pub-0000000000000000/0000000013";
                AdUnitIds.interstitialId = "ca-app-pub-0000000000000000/0000000014";
                AdUnitIds.nativeCrop = "ca-app-pub-0000000000000000/0000000015";
                AdUnitIds.createdNative = "ca-app-pub-0000000000000000/0000000016";
                AdUnitIds.previewNative = "ca-app-pub-0000000000000000/0000000017";
            }else {
                Log.d("ADSMODE","REALADS");
                // Each id is read from the object returned by getAdmob(), and the names differ
                // across the mapping, e.g. getNativeSwap feeds dragNative and getRewardWatermark
                // feeds rewardedAdUnitId.
                AdUnitIds.primaryAdId =  MainAds.mainAds.getAdmob().getNativeLanguageHigh();
                AdUnitIds.secondaryAdId =  MainAds.mainAds.getAdmob().getNativeLanguage();
                AdUnitIds.introNative =  MainAds.mainAds.getAdmob().getNativeOnboarding();
                AdUnitIds.nativeAdId =  MainAds.mainAds.getAdmob().getNativeHome();
                AdUnitIds.interstitialAdId =  MainAds.mainAds.getAdmob().getInterClickHome();
                AdUnitIds.nativeAlbum =  MainAds.mainAds.getAdmob().getNativeAlbum();
                AdUnitIds.nativeSelected =  MainAds.mainAds.getAdmob().getNativeSelected();
                AdUnitIds.dragNative =  MainAds.mainAds.getAdmob().getNativeSwap();
                AdUnitIds.dragInterstitial =  MainAds.mainAds.getAdmob().getInterSwap();
                AdUnitIds.bannerId =  MainAds.mainAds.getAdmob().getBannerSlideshow();
                 MainAds.mainAds.getAdmob().getNativeShareVideo();
                AdUnitIds.rewardedAdUnitId =  MainAds.mainAds.getAdmob().getRewardWatermark();
                AdUnitIds.themesBanner =  MainAds.mainAds.getAdmob().getBannerStoryMaker();
                AdUnitIds.nativeId =  MainAds.mainAds.getAdmob().getNativeUse();
                AdUnitIds.interstitialId =  MainAds.mainAds.getAdmob().getInterTapToSelect();
                AdUnitIds.nativeCrop =  MainAds.mainAds.getAdmob().getNativeCrop();
                AdUnitIds.createdNative =  MainAds.mainAds.getAdmob().getNativeMyCreation();
                AdUnitIds.previewNative =  MainAds.mainAds.getAdmob().getNativeViewVideo();
            }
            // Cleared only after a successful fetch that parsed, once all ids are assigned; the
            // failure and parse-error paths leave it untouched.
            AppState.isEnabled = false;
        }
    }
}
