/*
 * A base for tasks on AdBridge's kind 6 queue that passes its holder, state and update flag
 * straight to QueueTask.
 */
package pending;

import org.json.JSONObject;

import app.ads2.QueueTask;
import app.media.metadata.MultiRoleHolder;

/** A task of AdBridge's kind 6 queue. */
public abstract class PendingTask extends QueueTask {
    protected PendingTask(MultiRoleHolder holder, JSONObject state, boolean update) {
        super(holder, state, update);
    }
}
