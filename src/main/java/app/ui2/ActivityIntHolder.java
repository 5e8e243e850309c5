/*
 * Holds an activity and an integer size for the ActivityCallback role; both final fields are set
 * once by the constructor.
 */
package app.ui2;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.ActivityCallback;

public final class ActivityIntHolder implements ActivityCallback {

    public final AppCompatActivity activity;
    public final int size;

    public ActivityIntHolder(AppCompatActivity activity, int s) {
        this.size = s;
        this.activity = activity;
    }

}
