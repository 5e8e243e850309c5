package app.ads2;

import android.os.AsyncTask;

import org.json.JSONObject;

import app.media.metadata.MultiRoleHolder;

/**
 * A task of one of AdBridge's queues (kinds 6 to 9): the queue runs one at a time, and each task
 * hands over to the next one when it is done. The task publishes an ad-measurement state of the
 * holder, or with no state forgets the holder's last one, so that the next update publishes in
 * full. An update does not publish a state equal to the holder's last one, and a new one becomes
 * the last; otherwise the state is published as it is. The published text is the task's result,
 * which nothing reads: onPostExecute only starts the next task.
 */
public abstract class QueueTask extends AsyncTask<Object, Void, Object> {
    public AdBridge queue;
    public final MultiRoleHolder holder;
    public final JSONObject state;
    public final boolean update;

    protected QueueTask(MultiRoleHolder holder, JSONObject state, boolean update) {
        this.holder = holder;
        this.state = state;
        this.update = update;
    }

    /** The state as text, or null when there is none or an update has nothing new. */
    @Override
    protected String doInBackground(Object... params) {
        if (state == null) {
            holder.setPayload(null);
            return null;
        }
        String text = state.toString();
        if (update) {
            if (holder.payload != null && holder.payload.toString().equals(text)) {
                return null;
            }
            holder.setPayload(state);
        }
        return text;
    }

    @Override
    protected void onPostExecute(Object result) {
        if (queue != null) {
            queue.runNextTask();
        }
    }
}
