// Stands in for ExoPlayer 2's com.google.android.exoplayer2.audio.AudioAttributes (ExoPlayer 2 is not served here).
package com.google.android.exoplayer2.audio;

import android.os.Build;

/**
 * Each call builds a new platform object, whereas ExoPlayer builds it once and caches it.
 */
public final class AudioAttributes {
    public final int contentType;
    public final int flags;
    public final int usage;
    public final int allowedCapturePolicy;
    public final int spatializationBehavior;

    private AudioAttributes(int contentType, int flags, int usage, int allowedCapturePolicy, int spatializationBehavior) {
        this.contentType = contentType;
        this.flags = flags;
        this.usage = usage;
        this.allowedCapturePolicy = allowedCapturePolicy;
        this.spatializationBehavior = spatializationBehavior;
    }

    public android.media.AudioAttributes getAudioAttributesV21() {
        android.media.AudioAttributes.Builder builder = new android.media.AudioAttributes.Builder()
                .setContentType(contentType)
                .setFlags(flags)
                .setUsage(usage);
        // The spatialization behavior never reaches the platform builder here, whereas ExoPlayer
        // sets it on API 32 and above.
        if (Build.VERSION.SDK_INT >= 29) {
            builder.setAllowedCapturePolicy(allowedCapturePolicy);
        }
        return builder.build();
    }

    public static final class Builder {
        private int contentType;
        private int flags;
        private int usage = 1;
        private int allowedCapturePolicy = 1;
        private int spatializationBehavior;

        public Builder setContentType(int contentType) {
            this.contentType = contentType;
            return this;
        }

        public Builder setFlags(int flags) {
            this.flags = flags;
            return this;
        }

        public Builder setUsage(int usage) {
            this.usage = usage;
            return this;
        }

        public Builder setAllowedCapturePolicy(int allowedCapturePolicy) {
            this.allowedCapturePolicy = allowedCapturePolicy;
            return this;
        }

        public Builder setSpatializationBehavior(int spatializationBehavior) {
            this.spatializationBehavior = spatializationBehavior;
            return this;
        }

        public AudioAttributes build() {
            return new AudioAttributes(contentType, flags, usage, allowedCapturePolicy, spatializationBehavior);
        }
    }
}
