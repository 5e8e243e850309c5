package com.bumptech.glide.load.data;

/**
 * Glide's DataRewinder under renamed members: c rewinds and returns the data, a releases it.
 */
public interface g_2 {
    void a();

    Object c();
}
