package androidx.activity;

import app.imageutil.ImageUtils;

/**
 * Posted step of the splash, chosen by kind. Kind 7: the splash app-open ad did not load within
 * its time.
 */
public final class a_2 implements Runnable {
    public final Object target;

    public a_2(Object target, int kind) {
        this.target = target;
    }

    @Override
    public void run() {
        ((ImageUtils) target).onSplashTimeout();
    }
}
