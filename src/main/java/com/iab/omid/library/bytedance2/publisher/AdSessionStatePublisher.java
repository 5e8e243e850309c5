package com.iab.omid.library.bytedance2.publisher;

/**
 * Passes the state of an ad session on to the ad: a publishes the device volume.
 */
public abstract class AdSessionStatePublisher {
    public abstract void a(float volume);
}
