package events;

import java.util.HashSet;

import org.json.JSONObject;

import app.media.metadata.MultiRoleHolder;

import pending.PendingTask;

/**
 * Publishes an ad-measurement state to the ad sessions whose ids are listed. Mode 1 is an update:
 * a state equal to the holder's last one is not published again, a new one becomes the last.
 * Mode 0 publishes as it is.
 */
public final class PayloadTask extends PendingTask {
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
        return publish(holder, state, mode == 1);
    }

    /**
     * The state as text, or null when an update has nothing new. Publishing reaches no session
     * here: the measurement SDK is a stand-in that measures nothing.
     */
    public static String publish(MultiRoleHolder holder, JSONObject state, boolean update) {
        String text = state.toString();
        if (update) {
            if (holder.payload != null && holder.payload.toString().equals(text)) {
                return null;
            }
            holder.setPayload(state);
        }
        return text;
    }
}
