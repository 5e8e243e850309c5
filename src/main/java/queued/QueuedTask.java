/*
 * A constructor-only base that hands its holder, state and flag straight to QueueTask.
 */
package queued;

import org.json.JSONObject;

import app.ads2.QueueTask;
import app.media.metadata.MultiRoleHolder;

/** A task of AdBridge's kind 7 queue. */
public abstract class QueuedTask extends QueueTask {
    protected QueuedTask(MultiRoleHolder holder, JSONObject state, boolean update) {
        super(holder, state, update);
    }
}
