/*
 * Wraps a Runnable for posting to an Android Handler, catching its failures; disposing it removes
 * its pending posts from that Handler.
 */
package app.handler

import android.os.Handler
import app.disposables.Disposable
import kotlin.jvm.internal.v_2

class HandlerTask(@JvmField val handler: Handler, @JvmField val task: Runnable) : Runnable, Disposable {
    override fun run() {
        try {
            task.run()
        }catch (t: Throwable){
            v_2.D(t)
        }
    }

    override fun dispose() {
        handler.removeCallbacks(this)
    }
}
