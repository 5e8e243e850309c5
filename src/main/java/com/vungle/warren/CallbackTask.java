/*
 * Forwards one playback event to the dispatcher's callback with a single string argument, and an
 * integer action chooses which method to call.
 */
package com.vungle.warren;

public final class CallbackTask implements Runnable {
    public final int action;
    public final CallbackDispatcher dispatcher;
    /**
     * Passed unchanged to the chosen callback: the creative id for action 0, otherwise the
     * placement id.
     */
    public final String value;

    public CallbackTask(CallbackDispatcher callbackDispatcher, String value, int action) {
        this.action = action;
        this.dispatcher = callbackDispatcher;
        this.value = value;
    }

    @Override
    public final void run() {
        int action = this.action;
        String value = this.value;
        CallbackDispatcher callbackDispatcher = this.dispatcher;
        // Mapping: 0 is creativeId, 1 onAdStart, 2 onAdEnd, 3 onAdClick, 4 onAdLeftApplication and
        // 5 onAdRewarded. Any other value, including negatives, calls onAdViewed.
        switch (action) {
            case 0:
                callbackDispatcher.callback.creativeId(value);
                return;
            case 1:
                callbackDispatcher.callback.onAdStart(value);
                return;
            case 2:
                callbackDispatcher.callback.onAdEnd(value);
                return;
            case 3:
                callbackDispatcher.callback.onAdClick(value);
                return;
            case 4:
                callbackDispatcher.callback.onAdLeftApplication(value);
                return;
            case 5:
                callbackDispatcher.callback.onAdRewarded(value);
                return;
            default:
                callbackDispatcher.callback.onAdViewed(value);
                return;
        }
    }
}
