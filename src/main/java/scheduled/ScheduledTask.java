package scheduled;

import android.os.AsyncTask;

import app.ads2.AdBridge;

/**
 * A task of AdBridge's kind 8 queue: the queue runs one at a time, and each task hands over to
 * the next one when it is done.
 */
public abstract class ScheduledTask extends AsyncTask<Object, Void, Object> {
    public AdBridge queue;

    @Override
    protected void onPostExecute(Object result) {
        if (queue != null) {
            queue.runNextTask();
        }
    }
}
