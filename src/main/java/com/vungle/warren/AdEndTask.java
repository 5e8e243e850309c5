/*
 * Delivers the three-argument onAdEnd to the dispatcher's callback, carrying the placement id and
 * the completed and skipped flags to whichever executor runs it.
 */
package com.vungle.warren;

public final class AdEndTask implements Runnable {
    public final CallbackDispatcher dispatcher;
    public final String placementId;
    public final boolean wasCompleted;
    public final boolean wasSkipped;

    public AdEndTask(CallbackDispatcher callbackDispatcher, String placementId, boolean wasCompleted, boolean wasSkipped) {
        this.dispatcher = callbackDispatcher;
        this.placementId = placementId;
        this.wasCompleted = wasCompleted;
        this.wasSkipped = wasSkipped;
    }

    @Override
    public final void run() {
        this.dispatcher.callback.onAdEnd(this.placementId, this.wasCompleted, this.wasSkipped);
    }
}
