package events;

import app.media.metadata.MultiRoleHolder;

import pending.PendingTask;

/** Forgets the holder's last published state, on this queue. */
public final class RefreshTask extends PendingTask {
    public RefreshTask(MultiRoleHolder holder) {
        super(holder, null, false);
    }
}
