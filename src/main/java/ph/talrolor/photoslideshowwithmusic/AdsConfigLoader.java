package ph.talrolor.photoslideshowwithmusic;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import app.slideshow.data.AdUnitIds;
import app.slideshow.data.AppState;

import ph.talrolor.photoslideshowwithmusic.model.MainAds;

/** Applies the remotely configured ad settings once the config fetch has completed. */
public final class AdsConfigLoader implements OnCompleteListener<Boolean> {

    public AdsConfigLoader() {
    }

    /**
     * Runs once the remote config fetch finishes. If the fetch failed, nothing changes and earlier
     * AppState and ad unit values stay as they were.
     */
    @Override
    public void onComplete(@NonNull Task<Boolean> task) {
        if (task.isSuccessful()) {
            // The whole "data" value is one JSON object. The raw string is also kept in
            // AppState.outputVideo.
            String string = MyApplication.remoteConfig.getString("data");
            AppState.outputVideo = string;
            // The parse must produce a non-null MainAds, because every line below dereferences it
            // without a check.
            MainAds.mainAds = (MainAds) new Gson().fromJson(string, new TypeToken<MainAds>() {
            }.getType());

            // Each AppState field takes the getter on its own line, and the names differ. Keep the
            // pairs as written rather than matching them by name.
            AppState.exportName = MainAds.mainAds.getAppBz();
            AppState.selectedMusic = MainAds.mainAds.getMoreApp();
            AppState.selectedTheme = MainAds.mainAds.getPrivacyPolicy();
            AppState.themeName = MainAds.mainAds.getFc();
            AppState.musicName = MainAds.mainAds.getAm();
            AppState.themeTitle = MainAds.mainAds.getOv();
            AppState.outputPath = MainAds.mainAds.getZm();
            AppState.tempPath = MainAds.mainAds.getFd();
            // In test mode every ad unit id below gets a fixed string, and getAdmob() is never
            // read in this branch.
            if (AdsTestFlags.testMode) {
                Log.d("ADSMODE","TESTMODE");
                AdUnitIds.nativeLanguageHigh = "ca-app-pub-0000000000000000/0000000001";
                AdUnitIds.nativeLanguage = "ca-app-pub-0000000000000000/0000000002";
                AdUnitIds.nativeOnboarding = "ca-app-pub-0000000000000000/0000000003";
                AdUnitIds.nativeHome = "ca-app-pub-0000000000000000/0000000004";
                AdUnitIds.interClickHome = "ca-app-pub-0000000000000000/0000000005";
                AdUnitIds.nativeAlbum = "ca-app-pub-0000000000000000/0000000006";
                AdUnitIds.nativeSelected = "ca-app-pub-0000000000000000/0000000007";
                AdUnitIds.nativeSwap = "ca-app-pub-0000000000000000/0000000008";
                AdUnitIds.interSwap = "ca-app-pub-0000000000000000/0000000009";
                AdUnitIds.bannerSlideshow = "ca-app-pub-0000000000000000/0000000010";
                AdUnitIds.rewardWatermark = "ca-app-pub-0000000000000000/0000000011";
                AdUnitIds.bannerStoryMaker = "ca-app-pub-0000000000000000/0000000012";
                AdUnitIds.nativeUse = "ca-app-pub-0000000000000000/0000000013";
                AdUnitIds.interTapToSelect = "ca-app-pub-0000000000000000/0000000014";
                AdUnitIds.nativeCrop = "ca-app-pub-0000000000000000/0000000015";
                AdUnitIds.nativeMyCreation = "ca-app-pub-0000000000000000/0000000016";
                AdUnitIds.nativeViewVideo = "ca-app-pub-0000000000000000/0000000017";
            }else {
                Log.d("ADSMODE","REALADS");
                // getAdmob() must be non-null in this branch. It is called again for each id.
                AdUnitIds.nativeLanguageHigh =  MainAds.mainAds.getAdmob().getNativeLanguageHigh();
                AdUnitIds.nativeLanguage =  MainAds.mainAds.getAdmob().getNativeLanguage();
                AdUnitIds.nativeOnboarding =  MainAds.mainAds.getAdmob().getNativeOnboarding();
                AdUnitIds.nativeHome =  MainAds.mainAds.getAdmob().getNativeHome();
                AdUnitIds.interClickHome =  MainAds.mainAds.getAdmob().getInterClickHome();
                AdUnitIds.nativeAlbum =  MainAds.mainAds.getAdmob().getNativeAlbum();
                AdUnitIds.nativeSelected =  MainAds.mainAds.getAdmob().getNativeSelected();
                AdUnitIds.nativeSwap =  MainAds.mainAds.getAdmob().getNativeSwap();
                AdUnitIds.interSwap =  MainAds.mainAds.getAdmob().getInterSwap();
                AdUnitIds.bannerSlideshow =  MainAds.mainAds.getAdmob().getBannerSlideshow();
                 MainAds.mainAds.getAdmob().getNativeShareVideo();
                AdUnitIds.rewardWatermark =  MainAds.mainAds.getAdmob().getRewardWatermark();
                AdUnitIds.bannerStoryMaker =  MainAds.mainAds.getAdmob().getBannerStoryMaker();
                AdUnitIds.nativeUse =  MainAds.mainAds.getAdmob().getNativeUse();
                AdUnitIds.interTapToSelect =  MainAds.mainAds.getAdmob().getInterTapToSelect();
                AdUnitIds.nativeCrop =  MainAds.mainAds.getAdmob().getNativeCrop();
                AdUnitIds.nativeMyCreation =  MainAds.mainAds.getAdmob().getNativeMyCreation();
                AdUnitIds.nativeViewVideo =  MainAds.mainAds.getAdmob().getNativeViewVideo();
            }
            // Cleared only after a successful fetch, once every id has been assigned.
            AppState.isEnabled = false;
        }
    }
}
