/*
 * Gathers independent static helpers: exception collection for undelivered elements, time
 * formatting, a SHA-1 signature fingerprint, Retrofit construction, screen width, unwrapping of
 * CompletedExceptionally values, saving credentials to shared preferences and a mode check. Its
 * only state is two mutable fields with defaults.
 */
package app.util

import android.content.Context
import android.content.pm.PackageManager
import android.util.Base64
import android.view.WindowManager
import ph.talrolor.photoslideshowwithmusic.imagepicker.features.common.BaseConfig
import com.facebook.FacebookSdk
import com.facebook.LoggingBehavior
import com.google.gson.Gson
import coroutines.CompletedExceptionally
import app.slideshow.data.AppState
import j0.UndeliveredException
import kotlin.jvm.internal.v_2
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import ta.Action
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

object AppUtils {
    var initialized = false

    var logLevel = 2

    /** Invokes the handler for an undelivered element and collects any exception it throws. */
    fun callUndeliveredElement(
        onUndeliveredElement: Action,
        element: Any?,
        cause: UndeliveredException?
    ): UndeliveredException? {
        try {
            onUndeliveredElement.invoke(element)
        } catch (ex: Throwable) {
            // A throwable from the handler is attached as suppressed to the existing exception,
            // unless that exception already holds this same throwable as its cause. In that case,
            // or when there is no existing exception, a new one wraps the throwable.
            return if (cause != null && cause.cause !== ex) {
                cause.addSuppressed(ex)
                cause
            } else {
                UndeliveredException("Exception in undelivered element handler for $element", ex)
            }
        }
        // With no failure, the incoming cause is returned unchanged, even when it is null.
        return cause
    }

    /**
     * Formatage des secondes de temps en [HH:]MM:SS
     *
     * @param time Time in seconds
     * @return The formatted string
     */
    @JvmStatic
    fun formatDuration(time: Long): String {
        // For example, 3725 gives hours 1, minutes 2 and seconds 5, formatted as "01:02:05". 59
        // gives "00:59", because the hour part is left out when hours is zero.
        val hours = time / 3600
        var rTime = time % 3600
        val minutes = rTime / 60
        rTime %= 60
        var duration = ""
        if (hours < 10 && hours != 0L) {
            duration += "0$hours:"
        } else if (hours >= 10) {
            duration += "$hours:"
        }
        if (minutes < 10) {
            duration += "0"
        }
        duration += "$minutes:"
        if (rTime < 10) {
            duration += "0"
        }
        duration += rTime
        return duration
    }

    /**
     * Gets application signature.
     *
     * @param context the context
     * @return the application signature hash
     */
    fun getAppSignatureHash(context: Context): String {
        var hash = ""
        try {
            val signaturePackageName = context.packageName
            val packageManager = context.packageManager
            val packageInfo = packageManager.getPackageInfo(signaturePackageName, PackageManager.GET_SIGNATURES)
            val signatures = packageInfo.signatures
            val stringBuilder = StringBuilder()

            // Obtenir l'instance du MessageDigest
            val md = MessageDigest.getInstance("SHA1")
            for (signature in signatures!!) {
                // digest() resets the MessageDigest, so each entry is the hash of one signature
                // alone. Base64.DEFAULT ends each encoded digest with a line break, which stays
                // before the colon.
                md.update(signature.toByteArray())
                stringBuilder.append(
                    Base64.encodeToString(
                        md.digest(),
                        Base64.DEFAULT
                    )  //Convertir en chaine en BASE64
                ).append(":")
            }
            if (stringBuilder.isNotEmpty()) {
                // Drops the colon appended after the last entry.
                stringBuilder.setLength(stringBuilder.length - 1)
            }
            hash = stringBuilder.toString()

        } catch (ignored: PackageManager.NameNotFoundException) {
        } catch (ignored: NoSuchAlgorithmException) {
        }
        // Only the two caught exceptions lead to the empty string being returned.
        return hash
    }

    /**
     * Build retro fit.
     *
     * @return the retro fit builder
     */
    @JvmStatic
    fun buildRetrofit(): Retrofit {
        val retrofitBuilder = Retrofit.Builder()
        // Retrofit requires a valid base URL ending in a slash, otherwise the builder throws. A
        // new instance is built on every call.
        retrofitBuilder.baseUrl(AppState.apiBaseUrl)

        val gson = Gson()
        val converterFactory = GsonConverterFactory.create(gson)
        retrofitBuilder.addConverterFactory(converterFactory)

        return retrofitBuilder.build()
    }

    @JvmStatic
    fun getScreenWidth(context: Context): Int {
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = wm.defaultDisplay
        // Width in pixels of the default display.
        return display.width
    }

    /**
     * Unwrap value object.
     *
     * @param value the value
     * @return the object
     */
    fun unwrapValue(value: Any?): Any? {
        return if (value is CompletedExceptionally) {
            // Only CompletedExceptionally values go through v_2.h with their cause. All other
            // values, null included, pass through as they are.
            v_2.h(value.cause)
        } else {
            value
        }
    }

    /**
     * This function save the credentials of cloudbridge provided as hashmap.
     *
     * @param credentials hashmap contains the credentials that needs to be updated
     */
    fun saveCloudBridgeCredentials(credentials: HashMap<String, Any?>) {
        val sharedPreferences =
            FacebookSdk.a().getSharedPreferences("com.facebook.sdk.CloudBridgeSavedCredentials", Context.MODE_PRIVATE)
                ?: return
        val d = credentials.get("dataset_id")
        val e = credentials.get("endpoint")
        val ak = credentials.get("access_key")
        // Nothing is written unless all three entries are present and non-null. Stored values are
        // their toString() forms, and apply() commits asynchronously.
        if (d == null || e == null || ak == null) {
            return
        }
        val editor = sharedPreferences.edit()
        editor.putString("dataset_id", d.toString())
        editor.putString("endpoint", e.toString())
        editor.putString("access_key", ak.toString())
        editor.apply()
        FacebookSdk.j(LoggingBehavior.APP_EVENTS)
    }

    fun isModeAllowed(config: BaseConfig, isSlideshow: Boolean): Boolean {
        return if (isSlideshow) {
            // Return mode 2 is accepted in both cases, 3 only for slideshows and 4 only otherwise.
            config.returnMode == 2 || config.returnMode == 3
        } else {
            config.returnMode == 2 || config.returnMode == 4
        }
    }
}
