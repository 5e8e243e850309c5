package com.vungle.warren;

import android.util.Log;

import jsbridge.BridgeListener;
import jsbridge.BridgeMessages;

/**
 * Job runner of the Vungle copy (obfuscated name): b takes an analytics job. A job is only logged
 * and dropped.
 */
public class i2_2 implements BridgeListener {
    public void b(BridgeMessages job) {
        Log.d("i2", "analytics job " + job.action + " dropped");
    }
}
