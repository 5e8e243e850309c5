package reports;

import java.util.HashSet;

import org.json.JSONObject;

import app.media.metadata.MultiRoleHolder;

import serial.SerialTask;

/** Publishes the state on this queue; mode 1 is the update. */
public final class PayloadTask extends SerialTask {
    public PayloadTask(MultiRoleHolder holder, HashSet sessionIds, JSONObject state, long timestamp, int mode) {
        super(holder, state, mode == 1);
    }
}
