package reports;

import app.media.metadata.MultiRoleHolder;

import serial.SerialTask;

/** Forgets the holder's last published state, on this queue. */
public final class RefreshTask extends SerialTask {
    public RefreshTask(MultiRoleHolder holder) {
        super(holder, null, false);
    }
}
