package frame;

import android.os.Handler;
import android.os.Message;

import app.ads2.AdBridge;

/**
 * Message callback of AdBridge's locked-handler role (kind 4): message 0 is a timeout, handled
 * under the owner's lock.
 */
public final class FrameSource implements Handler.Callback {
    public final Object owner;

    public FrameSource(Object owner, int kind) {
        this.owner = owner;
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what != 0) {
            return false;
        }
        ((AdBridge) owner).invokeLocked();
        return true;
    }
}
