package signals;

import app.media.metadata.MultiRoleHolder;

import scheduled.ScheduledTask;

/** Forgets the holder's last published state, on this queue. */
public final class RefreshTask extends ScheduledTask {
    public RefreshTask(MultiRoleHolder holder) {
        super(holder, null, false);
    }
}
