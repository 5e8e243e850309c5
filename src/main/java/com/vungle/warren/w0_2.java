/*
 * Each PlayAdCallback event is passed on with its arguments unchanged, and nothing is done beyond
 * that. When the wrapped callback is null, every event is dropped silently instead of throwing.
 * Subclasses such as z0_2 inherit this forwarding as it is.
 */
package com.vungle.warren;

import com.vungle.warren.error.VungleException;

/**
 * Play callback wrapper (obfuscated name): every event goes on to the publisher's callback.
 */
public class w0_2 implements PlayAdCallback {
    /**
     * Set once in the constructor and may be null, so a wrapper built without a callback stays
     * silent for its whole life.
     */
    public final PlayAdCallback callback;

    public w0_2(PlayAdCallback callback) {
        this.callback = callback;
    }

    @Override
    public void creativeId(String creativeId) {
        if (callback != null) callback.creativeId(creativeId);
    }

    @Override
    public void onAdClick(String placementId) {
        if (callback != null) callback.onAdClick(placementId);
    }

    @Override
    public void onAdEnd(String placementId) {
        if (callback != null) callback.onAdEnd(placementId);
    }

    /**
     * This overload forwards only to the three-argument onAdEnd. It does not also call the
     * one-argument form, so each overload reaches the wrapped callback only when it is itself
     * called.
     */
    @Override
    public void onAdEnd(String placementId, boolean wasCompleted, boolean wasSkipped) {
        if (callback != null) callback.onAdEnd(placementId, wasCompleted, wasSkipped);
    }

    @Override
    public void onAdLeftApplication(String placementId) {
        if (callback != null) callback.onAdLeftApplication(placementId);
    }

    @Override
    public void onAdRewarded(String placementId) {
        if (callback != null) callback.onAdRewarded(placementId);
    }

    @Override
    public void onAdStart(String placementId) {
        if (callback != null) callback.onAdStart(placementId);
    }

    @Override
    public void onAdViewed(String placementId) {
        if (callback != null) callback.onAdViewed(placementId);
    }

    @Override
    public void onError(String placementId, VungleException exception) {
        if (callback != null) callback.onError(placementId, exception);
    }
}
