/*
 * Receives ad playback events, each keyed by placement id except creativeId, which passes the
 * creative id. onAdEnd comes in a plain form and a form reporting completion and skip.
 */
package com.vungle.warren;

import com.vungle.warren.error.VungleException;

public interface PlayAdCallback {
    void creativeId(String creativeId);

    void onAdClick(String placementId);

    void onAdEnd(String placementId);

    void onAdEnd(String placementId, boolean wasCompleted, boolean wasSkipped);

    void onAdLeftApplication(String placementId);

    void onAdRewarded(String placementId);

    void onAdStart(String placementId);

    void onAdViewed(String placementId);

    void onError(String placementId, VungleException exception);
}
