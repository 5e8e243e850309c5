package com.vungle.warren;

/**
 * Hands play events to the publisher's callback on an executor (see CallbackTask, AdEndTask).
 */
public final class CallbackDispatcher {
    public final PlayAdCallback callback;

    public CallbackDispatcher(PlayAdCallback callback) {
        this.callback = callback;
    }
}
