package events;

import app.media.metadata.MultiRoleHolder;

import pending.PendingTask;

/**
 * Forgets the holder's last published state, so that the next update publishes in full.
 */
public final class RefreshTask extends PendingTask {
    public final MultiRoleHolder holder;

    public RefreshTask(MultiRoleHolder holder) {
        this.holder = holder;
    }

    @Override
    protected String doInBackground(Object... params) {
        holder.setPayload(null);
        return null;
    }
}
