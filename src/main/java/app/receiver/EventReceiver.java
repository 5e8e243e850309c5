package app.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.core.util.Consumer;

/**
 * Local receiver of the Facebook SDK's "events flushed" broadcast; hands each intent to its
 * callback.
 */
public final class EventReceiver extends BroadcastReceiver {
    public Consumer<Intent> callback;

    @Override
    public void onReceive(Context context, Intent intent) {
        Consumer<Intent> callback = this.callback;
        if (callback != null) {
            callback.accept(intent);
        }
    }
}
