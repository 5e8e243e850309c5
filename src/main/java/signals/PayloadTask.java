package signals;

import java.util.HashSet;

import org.json.JSONObject;

import app.media.metadata.MultiRoleHolder;

import scheduled.ScheduledTask;

/** Publishes the state on this queue; mode 0 is the update. */
public final class PayloadTask extends ScheduledTask {
    public PayloadTask(MultiRoleHolder holder, HashSet sessionIds, JSONObject state, long timestamp, int mode) {
        super(holder, state, mode == 0);
    }
}
