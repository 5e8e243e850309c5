/*
 * Process-wide static state: a progress value, an enabled flag and one shared untyped LiveData.
 */
package app.state;

import androidx.lifecycle.MutableLiveData;

public abstract class SharedState {

    public static float progress = 0;
    public static Boolean enabled = true;
    public static final MutableLiveData liveData = new MutableLiveData();

}
