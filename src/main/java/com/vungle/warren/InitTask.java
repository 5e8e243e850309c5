/*
 * Carries an init outcome to whichever executor runs it. Action 0 continues configuration with the
 * listener read from the holder's future, and any other action reports an init error to that
 * listener.
 */
package com.vungle.warren;

import com.vungle.warren.error.VungleException;

public final class InitTask implements Runnable {
    public final int action;
    public final AsyncHolder holder;

    public InitTask(AsyncHolder asyncHolder, int action) {
        this.action = action;
        this.holder = asyncHolder;
    }

    @Override
    public final void run() {
        int action = this.action;
        AsyncHolder asyncHolder = this.holder;
        // Every action other than 0, including negatives, takes the error path with
        // VungleException code 39.
        switch (action) {
            case 0:
                Vungle._instance.configure((PlayAdListener) asyncHolder.future.get(), true);
                return;
            default:
                Vungle.onInitError((PlayAdListener) asyncHolder.future.get(), new VungleException(39));
                return;
        }
    }
}
