/*
 * Passes the holder, state and update flag straight to QueueTask; subclasses such as
 * signals.PayloadTask derive the flag from their own mode.
 */
package scheduled;

import org.json.JSONObject;

import app.ads2.QueueTask;
import app.media.metadata.MultiRoleHolder;

/** A task of AdBridge's kind 8 queue. */
public abstract class ScheduledTask extends QueueTask {
    protected ScheduledTask(MultiRoleHolder holder, JSONObject state, boolean update) {
        super(holder, state, update);
    }
}
