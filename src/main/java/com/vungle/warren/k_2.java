package com.vungle.warren;

/**
 * A load operation (obfuscated name): a the request, b the ad size.
 */
public final class k_2 {
    public final Request a;
    public final AdConfig.AdSize b;

    public k_2(Request a, AdConfig.AdSize b) {
        this.a = a;
        this.b = b;
    }

    /** An ad request; d is the placement id. */
    public static final class Request {
        public final String d;

        public Request(String d) {
            this.d = d;
        }

        @Override
        public String toString() {
            return "AdRequest{placementId='" + d + "'}";
        }
    }
}
