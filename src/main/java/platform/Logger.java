package platform;

import android.app.UiModeManager;

/**
 * Device facts of the measurement copy: uiModeManager tells the device's UI mode (television,
 * phone, other); it is set when measurement starts.
 */
public final class Logger {
    public static UiModeManager uiModeManager;

    private Logger() {
    }
}
