package app.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.slideshow.data.AppState;

/**
 * Reports network changes (CONNECTIVITY_CHANGE) to its Listener. As every screen that listens
 * reads it, onFailure means the network is up (fetch again) and onSuccess means it is down (show
 * the offline state).
 */
public class ConnectivityReceiver extends BroadcastReceiver {
    private Listener listener;

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Listener target = listener;
        if (target == null) {
            return;
        }
        if (AppState.isNetworkConnected(context)) {
            target.onFailure();
        } else {
            target.onSuccess();
        }
    }
}
