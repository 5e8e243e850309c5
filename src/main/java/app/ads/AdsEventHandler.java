/*
 * Handles two unrelated callbacks: as an OnPaidEventListener it logs an app-open ad's revenue, and
 * as an Intent consumer it logs a broadcast's extras. kind is not stored, so which role runs
 * depends only on which method the caller invokes.
 */
package app.ads;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.core.util.Consumer;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.appopen.AppOpenAd;

import coroutines.AdClickRouter;

/**
 * Kind 0: paid events of the splash app-open ad (owner is its AppOpenLoadCallback2). Kind 6: the
 * Facebook SDK's "events flushed" broadcast, which is logged.
 */
public final class AdsEventHandler implements OnPaidEventListener, Consumer<Intent> {
    public final Object owner;
    public final Context context;

    public AdsEventHandler(AppOpenLoadCallback2 owner, Context context) {
        this(owner, context, 0);
    }

    public AdsEventHandler(Object owner, Context context, int kind) {
        this.owner = owner;
        this.context = context;
    }

    @Override
    public void onPaidEvent(AdValue adValue) {
        // owner must be an AppOpenLoadCallback2 here, or the cast fails; a null ad or response
        // info gives a null unit id or adapter instead of an exception, and the 5 sets this caller
        // apart from the 2, 3 and 4 the other loaders pass.
        AppOpenAd ad = ((AppOpenLoadCallback2) owner).appOpenManager.f;
        String adapter = ad != null && ad.getResponseInfo() != null ? ad.getResponseInfo().getMediationAdapterClassName() : null;
        AdClickRouter.logPaidEvent(context, adValue, ad != null ? ad.getAdUnitId() : null, adapter, 5);
    }

    @Override
    public void accept(Intent intent) {
        Log.d("AperoAd", "app events flushed: " + intent.getExtras());
    }
}
