package notices;

import app.media.metadata.MultiRoleHolder;

import queued.QueuedTask;

/** Forgets the holder's last published state, on this queue. */
public final class RefreshTask extends QueuedTask {
    public RefreshTask(MultiRoleHolder holder) {
        super(holder, null, false);
    }
}
