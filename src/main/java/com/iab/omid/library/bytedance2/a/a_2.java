package com.iab.omid.library.bytedance2.a;

/**
 * Turns a stream's volume into a fraction of its maximum, from 0 to 1.
 */
public final class a_2 {
    public float a(int volume, int maxVolume) {
        if (maxVolume <= 0 || volume <= 0) {
            return 0f;
        }
        return Math.min(1f, volume / (float) maxVolume);
    }
}
