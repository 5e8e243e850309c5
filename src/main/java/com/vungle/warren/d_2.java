package com.vungle.warren;

/**
 * A task of the Vungle copy (obfuscated name) that is run through a weak reference
 * (app.ads.DispatchRunnable case 23), so the posted runnable does not keep it alive.
 */
public interface d_2 extends Runnable {
}
