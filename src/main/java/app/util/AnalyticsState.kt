/*
 * Holds process-wide analytics state. initialize() must run before transformedEvents or config is
 * read, because both are lateinit. Each call replaces the config and starts an empty event list.
 */
package app.util

import com.facebook.FacebookSdk
import com.facebook.LoggingBehavior
import java.util.ArrayList

/*
 * Analytics state holder
 */
object AnalyticsState {
    lateinit var transformedEvents: List<Any?>

    lateinit var config: AnalyticsConfig

    var retryCount = 0

    val successCodes = hashSetOf(200, 202)
    val retryCodes = hashSetOf(503, 504, 429)

    fun initialize(digest: String?, url: String, catalogId: String?) {
        FacebookSdk.j(LoggingBehavior.APP_EVENTS)
        config = AnalyticsConfig(digest, url, catalogId)
        this.transformedEvents = ArrayList()
    }
}
