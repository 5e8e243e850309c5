package signals;

import app.media.metadata.MultiRoleHolder;

import scheduled.ScheduledTask;

/**
 * As events.RefreshTask, on this queue: forgets the holder's last published state.
 */
public final class RefreshTask extends ScheduledTask {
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
