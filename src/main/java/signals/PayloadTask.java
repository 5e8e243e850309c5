package signals;

import java.util.HashSet;

import org.json.JSONObject;

import app.media.metadata.MultiRoleHolder;

import scheduled.ScheduledTask;

/**
 * As events.PayloadTask, on this queue; mode 0 is the update.
 */
public final class PayloadTask extends ScheduledTask {
    public final MultiRoleHolder holder;
    public final HashSet sessionIds;
    public final JSONObject state;
    public final long timestamp;
    public final int mode;

    public PayloadTask(MultiRoleHolder holder, HashSet sessionIds, JSONObject state, long timestamp, int mode) {
        this.holder = holder;
        this.sessionIds = sessionIds;
        this.state = state;
        this.timestamp = timestamp;
        this.mode = mode;
    }

    @Override
    protected String doInBackground(Object... params) {
        return events.PayloadTask.publish(holder, state, mode == 0);
    }
}
