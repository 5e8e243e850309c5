/*
 * Receives Adjust's attribution, event and session results through five listener interfaces and
 * turns each into one line of text. Every line goes to logcat under the AperoAdjust tag and into
 * the shared helper's logBuilder, which also holds the set-up lines that AdsInitTask writes.
 */
package ad.callbacks;

import android.util.Log;

import com.adjust.sdk.AdjustAttribution;
import com.adjust.sdk.AdjustEventFailure;
import com.adjust.sdk.AdjustEventSuccess;
import com.adjust.sdk.AdjustSessionFailure;
import com.adjust.sdk.AdjustSessionSuccess;
import com.adjust.sdk.OnAttributionChangedListener;
import com.adjust.sdk.OnEventTrackingFailedListener;
import com.adjust.sdk.OnEventTrackingSucceededListener;
import com.adjust.sdk.OnSessionTrackingFailedListener;
import com.adjust.sdk.OnSessionTrackingSucceededListener;

/**
 * Adjust's callbacks: each result is logged and added to the helper's set-up log.
 */
public final class AdsListener implements OnAttributionChangedListener, OnEventTrackingSucceededListener,
        OnEventTrackingFailedListener, OnSessionTrackingSucceededListener, OnSessionTrackingFailedListener {
    /**
     * The helper whose logBuilder collects the lines; if it is null, the first callback throws.
     */
    public final AdHelper helper;

    public AdsListener(AdHelper helper) {
        this.helper = helper;
    }

    /**
     * A blank line follows each entry in the builder, which keeps the entries apart. A null
     * message is appended as the text null by string concatenation.
     */
    private void log(String line) {
        Log.d("AperoAdjust", line);
        helper.logBuilder.append(line).append("\n\n");
    }

    @Override
    public void onAttributionChanged(AdjustAttribution attribution) {
        log("Attribution changed: " + attribution.message);
    }

    @Override
    public void onFinishedEventTrackingSucceeded(AdjustEventSuccess success) {
        log("Event tracked: " + success.message);
    }

    @Override
    public void onFinishedEventTrackingFailed(AdjustEventFailure failure) {
        log("Event tracking failed: " + failure.message);
    }

    @Override
    public void onFinishedSessionTrackingSucceeded(AdjustSessionSuccess success) {
        log("Session tracked: " + success.message);
    }

    @Override
    public void onFinishedSessionTrackingFailed(AdjustSessionFailure failure) {
        log("Session tracking failed: " + failure.message);
    }
}
