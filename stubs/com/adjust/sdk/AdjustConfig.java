// Stand-in for the Adjust SDK, not served here: com.adjust.sdk.AdjustConfig.
package com.adjust.sdk;

import android.content.Context;

public class AdjustConfig {
    public static final String ENVIRONMENT_SANDBOX = "sandbox";
    public static final String ENVIRONMENT_PRODUCTION = "production";

    public Context context;
    public String appToken;
    public String environment;

    public AdjustConfig(Context context, String appToken, String environment) {
        this.context = context != null ? context.getApplicationContext() : null;
        this.appToken = appToken;
        this.environment = environment;
    }

    /** A config needs a context, a 12-character token and a known environment. */
    public boolean isValid() {
        return context != null && appToken != null && appToken.length() == 12
                && (ENVIRONMENT_SANDBOX.equals(environment) || ENVIRONMENT_PRODUCTION.equals(environment));
    }

    public void setLogLevel(LogLevel logLevel) {}

    public void setPreinstallTrackingEnabled(boolean enabled) {}

    public void setSendInBackground(boolean enabled) {}

    public void setOnAttributionChangedListener(OnAttributionChangedListener l) {}

    public void setOnEventTrackingSucceededListener(OnEventTrackingSucceededListener l) {}

    public void setOnEventTrackingFailedListener(OnEventTrackingFailedListener l) {}

    public void setOnSessionTrackingSucceededListener(OnSessionTrackingSucceededListener l) {}

    public void setOnSessionTrackingFailedListener(OnSessionTrackingFailedListener l) {}
}
