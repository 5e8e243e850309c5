/*
 * Decides whether an ad can be shown for a placement, given an optional bid payload and a
 * requested size. It stops early when the SDK is not initialized. It then loads the placement and
 * its stored advertisement through the repository from the service locator. The requested size
 * must agree with the placement and advertisement sizes before the final answer is handed to
 * Vungle.canPlayAd. Every failed check returns FALSE instead of throwing.
 */
package com.vungle.warren;

import android.content.Context;
import android.util.Log;

import com.vungle.warren.model.Advertisement;
import com.vungle.warren.model.Placement;

import java.util.concurrent.Callable;

import payload.AdPayload;
import persistence.Repository;

public final class CanPlayAdTask implements Callable {
    public final AdConfig.AdSize adSize;
    public final AdPayload bid;
    public final Context context;
    public final String placementId;

    public CanPlayAdTask(Context context, AdPayload bid, String placementId, AdConfig.AdSize adSize) {
        this.context = context;
        this.bid = bid;
        this.placementId = placementId;
        this.adSize = adSize;
    }

    @Override
    public Object call() {
        boolean sizesCompatible;
        Boolean result;
        if (!Vungle.isInitialized()) {
            Log.e("w", "Vungle is not initialized");
            return Boolean.FALSE;
        }
        Repository repository = (Repository) ServiceLocator.getInstance(this.context).getService(Repository.class);
        // A null bid gives null markup, which is then passed unchanged to loadAdvertisement.
        String adMarkup = this.bid != null ? this.bid.getAdMarkup() : null;
        Placement placement = (Placement) repository.load(Placement.class, this.placementId).get();
        if (placement == null) {
            return Boolean.FALSE;
        }
        // Incentivized placements need bid markup, so without a bid or its markup they always
        // return FALSE.
        if (placement.isIncentivized() && adMarkup == null) {
            return Boolean.FALSE;
        }
        Advertisement advertisement = (Advertisement) repository.loadAdvertisement(this.placementId, adMarkup).get();
        if (advertisement == null) {
            return Boolean.FALSE;
        }
        AdConfig.AdSize placementAdSize = placement.getAdSize();
        AdConfig.AdSize advertisementAdSize = advertisement.adConfig.getAdSize();
        // First exception to an exact size match: a VUNGLE_MREC request passes when both stored
        // sizes are default sizes and the placement's adType is 3.
        if (this.adSize == AdConfig.AdSize.VUNGLE_MREC && AdConfig.AdSize.isDefaultAdSize(placementAdSize) && AdConfig.AdSize.isDefaultAdSize(advertisementAdSize) && placement.adType == 3) {
            sizesCompatible = true;
        } else {
            sizesCompatible = false;
        }
        // Second exception: an incentivized placement passes when the requested, placement and
        // advertisement sizes are all non-MREC banner sizes, even if they differ.
        if (placement.isIncentivized() && AdConfig.AdSize.isNonMrecBannerAdSize(placementAdSize) && AdConfig.AdSize.isNonMrecBannerAdSize(advertisementAdSize) && AdConfig.AdSize.isNonMrecBannerAdSize(this.adSize)) {
            sizesCompatible = true;
        }
        // Without an exception, all three sizes must be the same enum value, and only then is
        // canPlayAd consulted.
        if (sizesCompatible || (this.adSize == placementAdSize && this.adSize == advertisementAdSize)) {
            result = Boolean.valueOf(Vungle.canPlayAd(advertisement));
        } else {
            result = Boolean.FALSE;
        }
        return result;
    }
}
