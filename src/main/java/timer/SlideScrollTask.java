/*
 * The editor's playback tick: every run posts one scroll step of the thumbnail strip (UiTask 13)
 * to the activity's UI thread.
 */
package timer;

import android.app.Activity;

import java.util.TimerTask;

import app.ui2.UiTask;

public final class SlideScrollTask extends TimerTask {
    public final Activity target;
    public final int kind;

    public SlideScrollTask(Activity target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        target.runOnUiThread(new UiTask(this, 13));
    }
}
