package app.ads;

import com.ads.control.admob.AppOpenManager;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.appopen.AppOpenAd;

import coroutines.AdClickRouter;

/**
 * Paid events of a resume app-open ad: kind 2 from the high-floor load, kind 4 from the medium one.
 */
public final class AppOpenPaidEventListener implements OnPaidEventListener {
    public final AppOpenAd.AppOpenAdLoadCallback owner;
    public final AppOpenAd ad;
    public final int kind;

    public AppOpenPaidEventListener(AppOpenAd.AppOpenAdLoadCallback owner, AppOpenAd ad, int kind) {
        this.owner = owner;
        this.ad = ad;
        this.kind = kind;
    }

    @Override
    public void onPaidEvent(AdValue adValue) {
        AppOpenManager manager = kind == 2
                ? ((AppOpenHighFloorLoadCallback) owner).manager
                : ((AppOpenMediumFloorLoadCallback) owner).manager;
        AdClickRouter.logPaidEvent(manager.m.getApplicationContext(), adValue, ad.getAdUnitId(),
                ad.getResponseInfo().getMediationAdapterClassName(), 5);
    }
}
