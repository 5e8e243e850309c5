// Stand-in for AppLovin MAX (applovin-sdk), not served here: com.applovin.mediation.MaxErrorCode.
package com.applovin.mediation;

public final class MaxErrorCode {
    public static final int NO_FILL = 204;
    public static final int FULLSCREEN_AD_NOT_READY = -24;

    private MaxErrorCode() {
    }

    /** The error a stand-in reports. */
    public static MaxError error(final int code, final String message) {
        return new MaxError() {
            @Override
            public int getCode() { return code; }

            @Override
            public String getMessage() { return message; }

            @Override
            public String toString() { return "MaxError{code=" + code + ", message=\"" + message + "\"}"; }
        };
    }
}
