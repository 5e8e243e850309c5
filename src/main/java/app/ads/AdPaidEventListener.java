/*
 * Reports the revenue of a paid app-open ad impression. onPaidEvent takes the application context
 * from owner.manager.m, the ad's unit id and its mediation adapter class name, and passes them
 * with the AdValue and the constant 5 to AdClickRouter.logPaidEvent.
 */
package app.ads;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.appopen.AppOpenAd;

import coroutines.AdClickRouter;

public final class AdPaidEventListener implements OnPaidEventListener {
    public final int mode;
    public final AdOwner owner;
    public final AppOpenAd ad;

    public AdPaidEventListener(AdOwner owner, AppOpenAd appOpenAd, int i) {
        this.mode = i;
        this.owner = owner;
        this.ad = appOpenAd;
    }

    @Override // com.google.android.gms.ads.OnPaidEventListener
    public final void onPaidEvent(AdValue adValue) {
        int mode = this.mode;
        AppOpenAd appOpenAd = this.ad;
        AdOwner owner = this.owner;
        // Both branches make the same call, so the mode values 2 and 4 passed by the load
        // callbacks produce identical logging.
        switch (mode) {
            case 0:
                AdClickRouter.logPaidEvent(owner.manager.m.getApplicationContext(), adValue, appOpenAd.getAdUnitId(), appOpenAd.getResponseInfo().getMediationAdapterClassName(), 5);
                return;
            default:
                AdClickRouter.logPaidEvent(owner.manager.m.getApplicationContext(), adValue, appOpenAd.getAdUnitId(), appOpenAd.getResponseInfo().getMediationAdapterClassName(), 5);
                return;
        }
    }
}
