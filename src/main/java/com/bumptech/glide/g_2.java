package com.bumptech.glide;

/**
 * Renamed glide type that image.decode.Transformation receives first; no member of it is read.
 */
public final class g_2 {
    private g_2() {
    }
}
