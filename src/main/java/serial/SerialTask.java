/*
 * Passes the holder, state and update flag straight to QueueTask; reports.PayloadTask sets the
 * flag when its mode is 1.
 */
package serial;

import org.json.JSONObject;

import app.ads2.QueueTask;
import app.media.metadata.MultiRoleHolder;

/** A task of AdBridge's kind 9 queue. */
public abstract class SerialTask extends QueueTask {
    protected SerialTask(MultiRoleHolder holder, JSONObject state, boolean update) {
        super(holder, state, update);
    }
}
