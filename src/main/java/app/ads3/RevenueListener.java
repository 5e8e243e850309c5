/*
 * Reports paid ad revenue through AdClickRouter for the activity it was built with, and maps its
 * type to the code passed on: type 0 sends 1, type 1 sends 3, and any other type sends 4.
 */
package app.ads3;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;

import coroutines.AdClickRouter;

public final class RevenueListener implements MaxAdRevenueListener {
    public final int type;
    public final Activity activity;

    public RevenueListener(Activity context, int i) {
        this.type = i;
        this.activity = context;
    }

    @Override // com.applovin.mediation.MaxAdRevenueListener
    public final void onAdRevenuePaid(MaxAd maxad) {
        switch (this.type) {
            case 0:
                AdClickRouter.logAdRevenue(activity, maxad, 1);
                break;
            case 1:
                AdClickRouter.logAdRevenue(activity, maxad, 3);
                break;
            // Negative and unlisted types land here as well, so they are all reported with code 4.
            default:
                AdClickRouter.logAdRevenue(activity, maxad, 4);
                break;
        }
    }
}
