package feedback;

import android.app.Activity;
import android.content.Context;

import app.media.AppContextHolder;

/**
 * Settings of the rate-the-app dialog (accent colour, message, feedback address) and the launch
 * count it is shown against, kept in "stolen_preferences".
 */
public class AltEncoder {
    public static final String PREFERENCES = "stolen_preferences";
    public static final String KEY_SESSION = "PREFERENCE_RATE_SESSION";

    public static int sessionCount;
    // Launches that must have happened before the dialog shows.
    private static int minSessions;
    private static FeedbackTask current;

    public int color;
    public String message;
    public String email;

    public static void saveSessionCount(int count) {
        Context context = AppContextHolder.context;
        if (context != null) {
            context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit().putInt(KEY_SESSION, count).apply();
        }
    }

    /** Prepares the rate dialog for this screen (it shows when apply() is called). */
    public void attach(Activity activity) {
        new FeedbackTask(this, activity);
    }

    public static void setMode(int sessions) {
        minSessions = sessions;
    }

    /** The dialog most recently built by a FeedbackTask. */
    public static FeedbackTask current() {
        return current;
    }

    static void setCurrent(FeedbackTask task) {
        current = task;
    }

    public static void apply(FeedbackTask task) {
        if (task != null && sessionCount >= minSessions) {
            task.show();
        }
    }
}
