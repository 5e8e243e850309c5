// Stand-in for Google Mobile Ads (play-services-ads), not served here: com.google.android.gms.ads.VideoOptions.
package com.google.android.gms.ads;

/** No video ad plays, so the options change nothing. */
public final class VideoOptions {
    private VideoOptions() {
    }

    public static final class Builder {
        public Builder setStartMuted(boolean startMuted) { return this; }

        public VideoOptions build() { return new VideoOptions(); }
    }
}
