package events;

import java.util.HashSet;

import org.json.JSONObject;

import app.media.metadata.MultiRoleHolder;

import pending.PendingTask;

/** Publishes the state on this queue; mode 1 is the update. */
public final class PayloadTask extends PendingTask {
    public PayloadTask(MultiRoleHolder holder, HashSet sessionIds, JSONObject state, long timestamp, int mode) {
        super(holder, state, mode == 1);
    }
}
