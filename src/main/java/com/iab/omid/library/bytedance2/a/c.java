package com.iab.omid.library.bytedance2.a;

/**
 * Told the device volume whenever it changes, as a fraction from 0 to 1.
 */
public interface c {
    void a(float volume);
}
