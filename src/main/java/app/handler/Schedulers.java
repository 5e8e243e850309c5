/*
 * Holds one shared scheduler bound to the main looper, created when the class loads.
 */
package app.handler;

import android.os.Handler;
import android.os.Looper;

public abstract class Schedulers {
    public static final HandlerScheduler mainThread = new HandlerScheduler(new Handler(Looper.getMainLooper()));

}
