/*
 * Combines an abstract base of callbacks with a set of static helpers. Subclasses override only
 * the ad loading, display, reward and failure callbacks they need, since those do nothing by
 * default, while fetchList, bind and onEvent throw UnsupportedOperationException unless
 * overridden. The companion object holds shared state: an application context, a lazily fetched
 * ConnectivityManager and an executor. Its helpers cover coroutine resumption, bitmap cropping,
 * blurring and EXIF rotation, camera checks, reflection guarded by ErrorReporter, and the network
 * check. The reflection helpers return null instead of throwing, so null means both absent and
 * failed.
 */
package app.imageutil

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.net.ConnectivityManager
import android.net.Uri
import android.provider.MediaStore
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.exifinterface.media.ExifInterface
import androidx.fragment.app.FragmentActivity
import com.applovin.mediation.MaxError
import com.applovin.mediation.MaxReward
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.facebook.login.l_2
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.rewarded.RewardedAd
import continuations.Continuation2
import continuations.CoroutineContext
import coroutines.CompletedExceptionally
import coroutines.DispatchedTask
import coroutines.Job
import coroutines.JobCancellation
import coroutines.JobSupport
import coroutines.UndispatchedCoroutine
import crash.ErrorReporter
import events.Event
import functions.Block
import http.Request
import intrinsics.CoroutineSingletons
import jobs.JobKey
import ph.talrolor.photoslideshowwithmusic.MyApplication
import views.ViewResult
import views.ViewSource
import java.io.FileInputStream
import java.io.IOException
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.util.concurrent.CancellationException
import javax.net.ssl.SSLPeerUnverifiedException
import kotlin.jvm.internal.v_2

abstract class ImageUtils {
    constructor()

    /**
     * The Int argument is ignored, so both constructors build the same object.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(i: Int)

    open fun onMaxNativeAdLoaded(view: MaxNativeAdView) {}

    open fun onNativeAdLoaded(ad: NativeAd) {}

    open fun onUserRewarded(reward: MaxReward) {}

    @Throws(SSLPeerUnverifiedException::class)
    open fun fetchList(list: List<Any?>, s:String): List<Any?> = throw UnsupportedOperationException()

    open fun onAdClicked() {}

    open fun onAdClosed() {}

    open fun onAdDismissed() {}

    open fun onMaxAdLoadFailed(error: MaxError) {}

    open fun onAdFailedToLoad(error: LoadAdError) {}

    open fun onMaxAdDisplayFailed(error: MaxError) {}

    open fun onAdFailedToShow(error: AdError) {}

    open fun onAdDisplayed() {}

    open fun onAdImpression() {}

    open fun onAdLoaded() {}

    open fun bind(source: ViewSource, view: View): ViewResult = throw UnsupportedOperationException()

    open fun onInterstitialLoaded(ad: InterstitialAd?) {}

    open fun onAdOpened() {}

    open fun onRewardedLoaded(ad: RewardedAd) {}

    open fun onEvent(event: Event): Unit = throw UnsupportedOperationException()

    // Hooks the Java subclasses and callers use under these names.
    open fun onAdStarted() {}

    open fun onAdShown() {}

    open fun onAdDismissedFullScreenContent() {}

    open fun onAdCompleted() {}

    open fun onSplashAdReady() {}

    open fun onSplashTimeout() {}

    open fun onLoadAdError(error: LoadAdError?) {}

    open fun onNativeAd(ad: NativeAd) {}

    open fun onNativeAdView(view: MaxNativeAdView) {}

    open fun onMaxAdError(error: MaxError) {}

    open fun onMaxAdFailedToShow(error: MaxError) {}

    open fun onRewardEarned(reward: MaxReward) {}

    companion object {
        /**
         * Must be set before the first isNetworkConnected call, which dereferences it with !!.
         */
        @JvmField
        var appContext: Context? = null
        @JvmField
        var connectivityManager: ConnectivityManager? = null
        @JvmField
        val ioExecutor = l_2(11)

        /**
         * Path of the request, followed by its query when there is one.
         */
        @JvmStatic
        fun requestPath(request: Request): String {
            // For path /a and query x=1 the result is /a?x=1.
            val path = request.path()
            val query = request.query()
            return if (query != null) "$path?$query" else path
        }

        /**
         * Resumes the delegate with the task's result, restoring the thread context when resumed undispatched.
         */
        @JvmStatic
        fun resumeTask(task: DispatchedTask<*>, delegate: Continuation2<Any?>, undispatched: Boolean) {
            // The state is taken once. When it holds an exception, resumeWith gets the return of
            // v_2.h applied to that exception; otherwise it gets the successful result.
            val state = task.takeState()
            val exception = task.getExceptionalResult(state)
            val result: Any? = if (exception != null) {
                v_2.h(exception)
            } else {
                task.getSuccessfulResult(state)
            }
            // The value g_2.f returns for the context is kept as oldValue and handed to g_2.d in
            // the finally block, so that step runs even when resumeWith throws.
            if (undispatched) {
                @Suppress("UNCHECKED_CAST")
                val dispatched = delegate as kotlinx.coroutines.internal.d_2<Any?>
                val continuation = dispatched.g
                val context = continuation.context
                val oldValue = com.facebook.appevents.g_2.f(context, dispatched.i)
                val undispatchedCompletion: UndispatchedCoroutine? =
                    if (oldValue !== com.facebook.appevents.g_2.b) {
                        v_2.R(continuation, context, oldValue)
                    } else {
                        null
                    }
                try {
                    dispatched.g.resumeWith(result)
                } finally {
                    // That step is skipped only when an UndispatchedCoroutine exists and its
                    // clearThreadContext returns false.
                    if (undispatchedCompletion == null || undispatchedCompletion.clearThreadContext()) {
                        com.facebook.appevents.g_2.d(context, oldValue)
                    }
                }
            } else {
                delegate.resumeWith(result)
            }
        }

        /**
         * Scales the bitmap to fill the given size, cropping the overflow evenly on both sides.
         */
        @JvmStatic
        fun centerCrop(bitmap: Bitmap, width: Int, height: Int): Bitmap {
            // Example: a 200x100 bitmap into 100x100 gives scale max(0.5, 1.0) = 1.0, so it is
            // drawn 200x100 at left -50, top 0, and 50 pixels are cut from each side.
            val sourceWidth = bitmap.width
            val sourceHeight = bitmap.height
            // Returns the same instance, not a copy.
            if (sourceWidth == width && sourceHeight == height) {
                return bitmap
            }
            val targetWidth = width.toFloat()
            val bitmapWidth = sourceWidth.toFloat()
            val targetHeight = height.toFloat()
            val bitmapHeight = sourceHeight.toFloat()
            val scale = Math.max(targetWidth / bitmapWidth, targetHeight / bitmapHeight)
            val scaledWidth = bitmapWidth * scale
            val scaledHeight = scale * bitmapHeight
            val left = (targetWidth - scaledWidth) / 2.0f
            val top = (targetHeight - scaledHeight) / 2.0f
            val target = RectF(left, top, scaledWidth + left, scaledHeight + top)
            // A bitmap with no known config gets ARGB_8888.
            val result = Bitmap.createBitmap(width, height, bitmap.config ?: Bitmap.Config.ARGB_8888)
            Canvas(result).drawBitmap(bitmap, null, target, null)
            return result
        }

        @JvmStatic
        fun startUndispatchedOrReturn(
            scope: kotlinx.coroutines.internal.s_2<Any?>,
            receiver: kotlinx.coroutines.internal.s_2<Any?>,
            block: Block
        ): Any? {
            // The block runs on the caller's thread, and an exception becomes a
            // CompletedExceptionally value. COROUTINE_SUSPENDED is returned as is. Any other
            // result goes through scope.u, and unless that gives com.bumptech.glide.c.e, an
            // exceptional state is rethrown as its cause and any other state is passed through
            // c.m.
            val result: Any? = try {
                block.invoke(receiver, scope)
            } catch (e: Throwable) {
                CompletedExceptionally(false, e)
            }
            var returned: Any? = CoroutineSingletons.COROUTINE_SUSPENDED
            if (result !== returned) {
                val state = scope.u(result)
                if (state !== com.bumptech.glide.c.e) {
                    if (state is CompletedExceptionally) {
                        throw state.cause
                    }
                    returned = com.bumptech.glide.c.m(state)
                }
            }
            return returned
        }

        /**
         * Draws the bitmap fitted over a blurred copy of the background.
         */
        @JvmStatic
        fun blurBackground(bitmap: Bitmap, background: Bitmap, width: Int, height: Int): Bitmap {
            val application = MyApplication.instance
            // The blur goes into a fresh bitmap of the background's size, and that bitmap is also
            // the canvas returned, so the output has the background's dimensions, not width by
            // height.
            val blurred = Bitmap.createBitmap(background.width, background.height, Bitmap.Config.ARGB_8888)
            val script = RenderScript.create(application)
            val blur = ScriptIntrinsicBlur.create(script, Element.U8_4(script))
            val input = Allocation.createFromBitmap(script, background)
            val output = Allocation.createFromBitmap(script, blurred)
            // 25 is the largest radius ScriptIntrinsicBlur accepts.
            blur.setRadius(25f)
            blur.setInput(input)
            blur.forEach(output)
            output.copyTo(blurred)
            // The RenderScript context is destroyed only after the blurred pixels have been copied
            // out.
            script.destroy()
            val canvas = Canvas(blurred)
            val paint = Paint()
            val bitmapWidth = bitmap.width.toFloat()
            val bitmapHeight = bitmap.height.toFloat()
            val targetWidth = width.toFloat()
            // The bitmap is first scaled to the target width and centred vertically; if that makes
            // it taller than the target, it is scaled to the height and centred horizontally.
            // Example: 100x200 into 100x100 gives top -50, so scale becomes 0.5, left 25, top 0.
            var scale = targetWidth / bitmapWidth
            val targetHeight = height.toFloat()
            val heightScale = targetHeight / bitmapHeight
            var top = (targetHeight - bitmapHeight * scale) / 2.0f
            var left = 0.0f
            if (top < 0.0f) {
                left = (targetWidth - bitmapWidth * heightScale) / 2.0f
                scale = heightScale
                top = 0.0f
            }
            val matrix = Matrix()
            matrix.postTranslate(left, top)
            // preScale after postTranslate makes the scale apply to points first, so the offset is
            // in target pixels and is not scaled.
            matrix.preScale(scale, scale)
            canvas.drawBitmap(bitmap, matrix, paint)
            return blurred
        }

        /**
         * Cancels the job of the given context, if it has one.
         */
        @JvmStatic
        fun cancel(context: CoroutineContext, cause: CancellationException?) {
            // A context without a job is left alone. The cast requires any Job found to be a
            // JobSupport, and without a cause a JobCancellation is built from the job's own
            // message.
            val job = context.get(JobKey.key) as Job?
            if (job != null) {
                val support = job as JobSupport
                support.cancelInternal(cause ?: JobCancellation(support.cancellationExceptionMessage(), null, support))
            }
        }

        /**
         * Loads the image and rotates it according to its EXIF orientation.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun decodeRotatedBitmap(activity: AppCompatActivity, uri: Uri): Bitmap {
            // If openFileDescriptor returns null, !! throws a NullPointerException. The first
            // decode only fills options.outWidth and outHeight, which later bound the createBitmap
            // call, while the pixels come from MediaStore.
            val descriptor = activity.contentResolver.openFileDescriptor(uri, "r")!!
            val stream = FileInputStream(descriptor.fileDescriptor)
            try {
                val options = BitmapFactory.Options()
                options.inJustDecodeBounds = true
                BitmapFactory.decodeStream(stream, null, options)
                // The bounds decode read the stream on; EXIF is read from its start.
                stream.channel.position(0)
                val exif = ExifInterface(stream)
                val bitmap = MediaStore.Images.Media.getBitmap(activity.contentResolver, uri)
                val matrix = Matrix()
                val orientation = exif.getAttributeInt("Orientation", 1)
                // EXIF orientations 3, 6 and 8 map to 180, 90 and 270 degrees; any other value,
                // including the default 1 for a missing tag, leaves the image unrotated.
                val degrees = when (orientation) {
                    3 -> 180
                    6 -> 90
                    8 -> 270
                    else -> 0
                }
                matrix.postRotate(degrees.toFloat(), bitmap.width / 2.0f, bitmap.height / 2.0f)
                // Rotation is about the bitmap's centre, and with filter true the rotated pixels
                // are resampled; for 90 and 270 the result has swapped dimensions.
                return Bitmap.createBitmap(bitmap, 0, 0, options.outWidth, options.outHeight, matrix, true)
            } finally {
                // Both the stream and the descriptor are closed even when decoding or EXIF reading
                // throws.
                stream.close()
                descriptor.close()
            }
        }

        /**
         * Loads the image file and rotates it according to its EXIF orientation.
         */
        @JvmStatic
        fun decodeRotatedFile(path: String): Bitmap? {
            // Applies the same rotation as decodeRotatedBitmap but reads by file path. Only an
            // IOException inside the try yields null, after its stack trace is printed.
            val options = BitmapFactory.Options()
            options.inJustDecodeBounds = true
            BitmapFactory.decodeFile(path, options)
            val bitmap = BitmapFactory.decodeFile(path, BitmapFactory.Options())
            return try {
                val orientation = ExifInterface(path).getAttributeInt("Orientation", 1)
                val matrix = Matrix()
                val degrees = when (orientation) {
                    3 -> 180
                    6 -> 90
                    8 -> 270
                    else -> 0
                }
                matrix.postRotate(degrees.toFloat(), bitmap.width / 2.0f, bitmap.height / 2.0f)
                Bitmap.createBitmap(bitmap, 0, 0, options.outWidth, options.outHeight, matrix, true)
            } catch (e: IOException) {
                e.printStackTrace()
                null
            }
        }

        /**
         * True if some app can capture an image; otherwise shows a message.
         */
        @JvmStatic
        fun hasCamera(activity: FragmentActivity): Boolean {
            // Only checks whether some activity handles the image capture intent, not whether
            // camera hardware exists. Toast duration 1 is the long duration.
            val available = Intent("android.media.action.IMAGE_CAPTURE").resolveActivity(activity.packageManager) != null
            if (!available) {
                val applicationContext = activity.applicationContext
                Toast.makeText(applicationContext, applicationContext.getString(2131951871), 1).show()
            }
            return available
        }

        @JvmStatic
        fun loadClassByName(className: String): Class<*>? {
            // Returns null without trying while ErrorReporter marks this class as crashing. A
            // missing class gives null silently, while any other failure is first passed to
            // ErrorReporter.handleThrowable.
            if (ErrorReporter.isObjectCrashing(ImageUtils::class.java)) {
                return null
            }
            return try {
                Class.forName(className)
            } catch (e: ClassNotFoundException) {
                null
            } catch (e: Throwable) {
                ErrorReporter.handleThrowable(ImageUtils::class.java, e)
                null
            }

        }

        @JvmStatic
        fun findDeclaredMethod(clazz: Class<*>, methodName: String, vararg parameterTypes: Class<*>): Method? {
            if (ErrorReporter.isObjectCrashing(ImageUtils::class.java)) {
                return null
            }
            return try {
                try {
                    clazz.getDeclaredMethod(methodName, *parameterTypes)
                } catch (ex: NoSuchMethodException) {
                    null
                }
            } catch (e: Throwable) {
                ErrorReporter.handleThrowable(ImageUtils::class.java, e)
                null
            }

        }

        @JvmStatic
        fun findPublicMethod(clazz: Class<*>, methodName: String, vararg parameterTypes: Class<*>): Method? {

            if (ErrorReporter.isObjectCrashing(ImageUtils::class.java)) {
                return null
            }
            return try {
                try {
                    clazz.getMethod(methodName, *parameterTypes)
                } catch (ex: NoSuchMethodException) {
                    null
                }
            } catch (e: Throwable) {
                ErrorReporter.handleThrowable(ImageUtils::class.java, e)
                null
            }

        }

        @JvmStatic
        fun invokeMethod(clazz: Class<*>, `object`: Any?, method: Method, vararg args: Any?): Any? {
            if (ErrorReporter.isObjectCrashing(ImageUtils::class.java)) {
                return null
            }
            return try {
                val receiver = if (`object` != null) clazz.cast(`object`) else `object`
                try {
                    method.invoke(receiver, *args)
                } catch (e: IllegalAccessException) {
                    null
                } catch (e: InvocationTargetException) {
                    null
                }
            } catch (e: Throwable) {
                ErrorReporter.handleThrowable(ImageUtils::class.java, e)
                null
            }

        }

        /**
         * True if we have an active network
         */
        @JvmStatic
        fun isNetworkConnected(): Boolean {
            // The manager is looked up on the first call and reused after that.
            if (connectivityManager == null) {
                connectivityManager = appContext!!.getSystemService("connectivity") as ConnectivityManager?
            }
            val networkInfo = connectivityManager!!.activeNetworkInfo
            return networkInfo != null && networkInfo.isConnected
        }
    }
}
