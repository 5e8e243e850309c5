/*
 * Sets up the app's storage folders and seed files, and offers helpers that copy picked media,
 * delete folder trees, gather lowercase text from view trees and call a WebView's omidBridge. Only
 * the Context constructor writes the companion fields and the AppState paths; the no-arg
 * constructor, used for primary, secondary and tertiary, touches no storage. copyMp3 and copyMp4
 * read tempMediaDir, so they copy nothing until the Context constructor has run.
 * collectDescendantTexts walks the views it gets from g_2 and calls primary.collectTexts on each,
 * which then recurses through children. Failures are mostly printed or passed to k2.a_2.a, and
 * callers get null or false.
 */
package app.media3

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import app.slideshow.data.AppState


import com.appsflyer.adrevenue.R
import com.facebook.FacebookSdk

import app.ads.JsEvalTask

import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.Locale

import w1.g_2

class MediaFileHelper : i1.f_2, retrofit2.Converter<Any?, Any?>, n9.a_2 {

	companion object {

		/**
		 * Set to context.filesDir.path by the Context constructor; null until then.
		 */
		@JvmField var filesPath: String? = null

		@JvmField var tempDir: File? = null

		/**
		 * Destination of copyMp3 and copyMp4; while it is null those copies open the source but
		 * write nothing.
		 */
		@JvmField var tempMediaDir: File? = null

		@JvmField var editImageDir: File? = null

		@JvmField var tempAudioDir: File? = null

		@JvmField var themeVideoDir: File? = null

		@JvmField var themeVideoInternalDir: File? = null

		/**
		 * Built with the no-arg constructor, so creating it changes no paths;
		 * collectDescendantTexts calls collectTexts through it and containsAnyKey passes it to
		 * k2.a_2.
		 */
		@JvmField val primary: MediaFileHelper = MediaFileHelper()

		@JvmField val secondary: MediaFileHelper = MediaFileHelper()

		@JvmField val tertiary: MediaFileHelper = MediaFileHelper()

		/**
		 * Sets is_referrer_updated to true in the Facebook SDK's appEventPreferences file in mode
		 * 0 (private); apply() writes asynchronously and reports no result.
		 */
		@JvmStatic
		fun markReferrerUpdated() {
			FacebookSdk.getApplicationContext().getSharedPreferences("com.facebook.sdk.appEventPreferences", 0).edit().putBoolean("is_referrer_updated", true).apply()
		}

		/**
		 * Lets the finally blocks release whatever was opened when a copy stops partway; null is
		 * skipped and an IOException on close is only printed.
		 */
		private fun closeQuietly(closeable: java.io.Closeable?) {
			try {
				closeable?.close()
			} catch (ex: IOException) {
				ex.printStackTrace()
			}
		}

		/**
		 * Copies the URI's content read-only in 8 KB chunks to tempMediaDir/mymusic.mp3, then
		 * records that path. A missing file, an I/O error or a null descriptor is printed and
		 * swallowed, and musicPathOrUri keeps its earlier value.
		 */
		@JvmStatic
		fun copyMp3(activity: AppCompatActivity, uri: Uri): Unit {

			val destinationDir = tempMediaDir
			var inputStream: FileInputStream? = null
			var fileOutputStream: FileOutputStream? = null
			var parcelFileDescriptor: ParcelFileDescriptor? = null
			try {

				parcelFileDescriptor = activity.getContentResolver().openFileDescriptor(uri, "r")

				val fileDescriptor = parcelFileDescriptor!!.fileDescriptor
				inputStream = FileInputStream(fileDescriptor)

				if (destinationDir != null) {
					val outputFile = File(destinationDir!!.absoluteFile.toString() + "/mymusic.mp3")
					fileOutputStream = FileOutputStream(outputFile)
					var bytesRead: Int
					val buffer = ByteArray(8192)
					while (true) {

						bytesRead = inputStream!!.read(buffer)
						// read returns -1 at end of stream, which ends the loop.
						if (bytesRead > 0) {

							fileOutputStream!!.write(buffer, 0, bytesRead)

						} else {

							break
						}
					}
					fileOutputStream!!.close()
					inputStream!!.close()
					parcelFileDescriptor!!.close()
					// musicPathOrUri is set to the fixed path only after the copy completes.
					// Every call overwrites the same mymusic.mp3.
					AppState.musicPathOrUri = destinationDir!!.absoluteFile.toString() + "/mymusic.mp3"
				}
			} catch (ex: FileNotFoundException) {
				ex.printStackTrace()
			} catch (ex: IOException) {
				ex.printStackTrace()
			} catch (ex: NullPointerException) {
				ex.printStackTrace()
			} finally {
				closeQuietly(fileOutputStream)
				closeQuietly(inputStream)
				closeQuietly(parcelFileDescriptor)
			}
		}

		/**
		 * Same flow as copyMp3, but the target and the recorded path are mymusic.mp4.
		 */
		@JvmStatic
		fun copyMp4(activity: AppCompatActivity, uri: Uri): Unit {

			val destinationDir = tempMediaDir
			var inputStream: FileInputStream? = null
			var fileOutputStream: FileOutputStream? = null
			var parcelFileDescriptor: ParcelFileDescriptor? = null
			try {

				parcelFileDescriptor = activity.getContentResolver().openFileDescriptor(uri, "r")

				val fileDescriptor = parcelFileDescriptor!!.fileDescriptor
				inputStream = FileInputStream(fileDescriptor)

				if (destinationDir != null) {
					val outputFile = File(destinationDir!!.absoluteFile.toString() + "/mymusic.mp4")
					fileOutputStream = FileOutputStream(outputFile)
					var bytesRead: Int
					val buffer = ByteArray(8192)
					while (true) {

						bytesRead = inputStream!!.read(buffer)
						if (bytesRead > 0) {

							fileOutputStream!!.write(buffer, 0, bytesRead)

						} else {

							break
						}
					}
					fileOutputStream!!.close()
					inputStream!!.close()
					parcelFileDescriptor!!.close()
					// copyMp4 shares musicPathOrUri with copyMp3, so the last copy made wins.
					AppState.musicPathOrUri = destinationDir!!.absoluteFile.toString() + "/mymusic.mp4"
				}
			} catch (ex: FileNotFoundException) {
				ex.printStackTrace()
			} catch (ex: IOException) {
				ex.printStackTrace()
			} catch (ex: NullPointerException) {
				ex.printStackTrace()
			} finally {
				val arrayList = AppState.slideTransitionIndexes
				closeQuietly(fileOutputStream)
				closeQuietly(inputStream)
				closeQuietly(parcelFileDescriptor)
			}
		}

		/**
		 * Deletes children before their directory, since File.delete fails on a non-empty
		 * directory. A null or missing file returns at once, and delete results are ignored, so an
		 * entry that cannot be removed stays without any error.
		 */
		@JvmStatic
		fun deleteRecursively(file: File?): Unit {
			if (file == null) return

			if (file!!.exists()) {

				if (file!!.isDirectory) {

					val listOfFiles = file!!.listFiles()

					// listFiles returns null on an I/O error; the directory delete below is then
					// still tried.
					if (listOfFiles != null && listOfFiles!!.size > 0) {

						val filesArray = ((listOfFiles!!))
						val count = listOfFiles!!.size
						for (i in 0..count - 1) {
							val inputFile = filesArray[i]
							inputFile!!.length()
							deleteRecursively(inputFile)
						}
					}

					file!!.length()
					file!!.delete()
					return
				}

				file!!.length()
				file!!.delete()
			}
		}

		/**
		 * Returns null when k2.a_2.b is true for the class or when anything throws, such as a null
		 * view. If g_2.h gives null the list is empty; otherwise each view from g_2.a other than
		 * the given one adds its collectTexts results.
		 */
		@JvmStatic
		fun collectDescendantTexts(view: View?): ArrayList<String>? {
			if (k2.a_2.b(MediaFileHelper::class.java)) {
				return null
			}

			try {
				val textList = ArrayList<String>()
				val rootView = g_2.h(view!!)
				if (rootView != null) {
					for (descendantView in g_2.a(rootView!!)) {
						if (view != descendantView) {
							// A null result from collectTexts throws here, and the catch turns the
							// whole result into null.
							textList.addAll(primary.collectTexts(descendantView!!)!!)
						}
					}
				}
				return textList
			} catch (th: Throwable) {
				k2.a_2.a(MediaFileHelper::class.java, th)
				return null
			}


		}


		/**
		 * Gathers g_2.g(view), the tag, the content description and the resource entry name as
		 * lowercase keywords.
		 */
		@JvmStatic
		fun collectKeywords(view: View): ArrayList<String>? {
			if (k2.a_2.b(MediaFileHelper::class.java)) {
				return null
			}

			try {
				val keywords = ArrayList<String>()
				keywords.add(g_2.g(view))
				val tag = view.tag
				if (tag != null) {
					keywords.add(tag.toString())
				}
				val contentDescription = view.contentDescription
				if (contentDescription != null) {
					keywords.add(contentDescription.toString())
				}
				try {
					val id = view.id
					// -1 is View.NO_ID. getResourceName returns "package:type/entry", so
					// "pkg:id/save_button" splits into two parts and "save_button" is kept. An id
					// with no resource throws NotFoundException, which drops only this keyword.
					if (id != -1) {
						val resourceName = view.resources.getResourceName(id)
						val split = Regex("/").split(resourceName, 0)
						val array = split.toTypedArray()
						if (array.size == 2) {
							keywords.add(array[1])
						}
					}
				} catch (unused: Resources.NotFoundException) {

				}
				// Keeps keywords of 1 to 100 characters, 100 included, lowercased in the default
				// locale; a 101-character tag is dropped. collectTexts instead needs fewer than
				// 100.
				val filteredKeywords = ArrayList<String>()
				for (keyword in keywords) {
					if (keyword.length > 0) {
						if (keyword.length <= 100) {
							filteredKeywords.add(keyword.lowercase(Locale.getDefault()))
						}
					}
				}
				return filteredKeywords
			} catch (th: Throwable) {
				k2.a_2.a(MediaFileHelper::class.java, th)
				return null
			}

		}

		/**
		 * Plain substring test: true when some indicator contains some key, false for empty lists.
		 * An empty key matches any indicator.
		 */
		@JvmStatic
		fun containsAnyKey(indicators: ArrayList<String>, keys: ArrayList<String>): Boolean {
			if (k2.a_2.b(MediaFileHelper::class.java)) {
				return false
			}

			try {
				for (indicator in indicators) {
					// When k2.a_2.b(primary) is true, that indicator is skipped.
					if (!k2.a_2.b(primary)) {
						try {
							for (key in keys) {
								// Returns on the first indicator that contains a key. A
								// failure is logged, and the next indicator is still tried.
								if (indicator.contains(key)) {
									return true
								}
							}
						} catch (th: Throwable) {
							k2.a_2.a(primary, th)
						}

					}
				}
				return false
			} catch (th2: Throwable) {
				k2.a_2.a(MediaFileHelper::class.java, th2)
				return false
			}

		}
	}

	/**
	 * Each folder is made with a single-level mkdir whose result is not checked, so parents must
	 * be created first. Below API 29 the output folder lies under DCIM on external storage and is
	 * made only if that parent already exists.
	 */
	constructor(context: Context) {
		filesPath = context.filesDir.path

		// On API 29 and above the output folder is filesDir/app_name. Below that it is
		// DCIM/app_name on external storage.
		if (Build.VERSION.SDK_INT > 28) {
			AppState.outputFolderPath = context.filesDir.toString() + "/" + context.getResources().getString(R.string.app_name)
		} else {
			AppState.outputFolderPath = Environment.getExternalStorageDirectory().toString() + "/" + Environment.DIRECTORY_DCIM + "/" + context.getResources().getString(R.string.app_name)
		}

		// imagePath lies inside videoPath, which is why videoDir is created before imagesDir.
		AppState.videoPath = context.filesDir.toString() + File.separator + context.resources.getString(2131952184)
		AppState.imagePath = context.filesDir.toString() + File.separator + context.resources.getString(2131952184) + File.separator + context.resources.getString(2131952185)


		val videoDir = File(AppState.videoPath)
		if (!videoDir.exists()) {
			videoDir.mkdir()
		}

		val imagesDir = File(AppState.imagePath)
		if (!imagesDir.exists()) {
			imagesDir.mkdir()
		}

		val outputFolder = File(AppState.outputFolderPath)
		if (!outputFolder.exists()) {
			outputFolder.mkdir()
		}

		// Below Android 10, also create the app folder in the internal files directory
		if (Build.VERSION.SDK_INT < 29) {
			// Below API 29, outputFolderPath points elsewhere, so filesDir/app_name would not exist.
			// The Theme Video mkdir below depends on this parent.
			val aiTemplateVideoDir = File(context.filesDir.toString() + "/" + context.getResources().getString(R.string.app_name))
			if (!aiTemplateVideoDir.exists()) {
				aiTemplateVideoDir.mkdir()
			}
		}

		// Create Theme Video Internal Files directory
		val themeVideoInternalDirX = File(context.filesDir.toString() + "/" + context.getResources().getString(R.string.app_name) + "/" + "Theme Video")
		themeVideoInternalDir = themeVideoInternalDirX
		if (!themeVideoInternalDirX.exists()) {
			themeVideoInternalDirX.mkdir()
		}

		// Create Theme Video directory in the output folder
		val themeVideoDirX = File(AppState.outputFolderPath, "Theme Video")
		themeVideoDir = themeVideoDirX
		if (!themeVideoDirX.exists()) {
			themeVideoDirX.mkdir()
		}

		// Create directory for temporary files
		val tempDirX = File(context.filesDir, ".temp")
		tempDir = tempDirX
		if (!tempDirX.exists()) {
			tempDirX.mkdir()
		}

		// Create temp media directory
		val tempMediaDirX = File(context.filesDir, ".tempM")
		tempMediaDir = tempMediaDirX
		if (!tempMediaDirX.exists()) {
			tempMediaDirX.mkdir()
		}

		// Create temp directory for edited images
		val editImageDirX = File(context.filesDir, ".temp_editimg")
		editImageDir = editImageDirX
		if (!editImageDirX.exists()) {
			editImageDirX.mkdir()
		}

		// Create temp directory for music
		val tempAudioDirX = File(context.filesDir, ".temp_music")
		tempAudioDir = tempAudioDirX
		if (!tempAudioDirX.exists()) {
			tempAudioDirX.mkdir()
		}

		// Save the raw image resource as a PNG in the image directory
		val watermarkFile = File(AppState.imagePath, context.getString(2131952143))

		// The raw resource is written only when the file is missing and decodes to a bitmap; PNG
		// is lossless, so the quality value 100 has no effect.
		if (!watermarkFile.exists()) {
			val bitmap = context.resources.openRawResource(2131231628).use { BitmapFactory.decodeStream(it) }
			if (bitmap != null) {
				if (watermarkFile.exists()) watermarkFile.delete()
				try {
					val output = FileOutputStream(watermarkFile)
					output.use {
						bitmap.compress(Bitmap.CompressFormat.PNG, 100, output)
						output.flush()
						output.close()
					}
				} catch (e: IOException) {
					e.printStackTrace()

				}

				watermarkFile.absolutePath
			}
		}

		//Copy watermark.gif to local directory
		val watermarkGifFile = File(AppState.imagePath, "watermark.gif")

		// Copies watermark.gif from assets byte for byte, only the first time.
		if (!watermarkGifFile.exists()) {
			val fileoutput = watermarkGifFile.absolutePath
			try {
				val myinput: InputStream = context.assets.open("watermark.gif")
				myinput.use {
					val myoutput = FileOutputStream(fileoutput)
					myoutput.use {
						val buffer = ByteArray(1024)
						var length: Int
						length = myinput.read(buffer)
						while (length > 0) {
							myoutput.write(buffer, 0, length)
							length = myinput.read(buffer)
						}
						myoutput.flush()
						myoutput.close()
						myinput.close()
					}
				}
			} catch (e: IOException) {
				e.printStackTrace()
			}
		}

		//Copy default.mp3 to local directory


		val defualtAudioFile = File(tempAudioDir!!.absolutePath, "default.mp3")

		// default.mp3 goes into tempAudioDir, assigned a few lines above, so the !! on it cannot
		// fail here.
		if (!defualtAudioFile.exists()) {
			val fileoutput1 = defualtAudioFile.absolutePath
			try {
				val myinput1: InputStream = context.assets.open("default.mp3")
				myinput1.use {
					val myoutput1 = FileOutputStream(fileoutput1)
					myoutput1.use {
						val buffer = ByteArray(1024)
						var length: Int
						length = myinput1.read(buffer)
						while (length > 0) {
							myoutput1.write(buffer, 0, length)
							length = myinput1.read(buffer)
						}
						myoutput1.flush()
						myoutput1.close()
						myinput1.close()
					}
				}
			} catch (e: IOException) {
				e.printStackTrace()
			}
		}
	}

	/**
	 * Leaves every companion field and AppState path as it is.
	 */
	constructor()

	/**
	 * Returns i1.c.c whatever params holds.
	 */
	override fun a(params: s0.a_2): i1.e_2 {
		return i1.c.c
	}

	/**
	 * Returns the same object cast to ResponseBody; null passes through, and any other type throws
	 * ClassCastException.
	 */
	override fun convert(`object`: Any?): Any? {
		return `object` as okhttp3.ResponseBody?
	}

	/**
	 * Builds a javascript: URL that calls omidBridge.methodName only if window.omidBridge is
	 * defined. A null argument becomes "", a non-string is added by toString, a string starting
	 * with "{" is inserted as is, and other strings are quoted. ("setState", "foreground", 3,
	 * null) gives omidBridge.setState("foreground",3,"").
	 */
	fun callOmidBridge(webView: WebView?, methodName: String, vararg args: Any?): Unit {
		if (webView != null) {
			var js = StringBuilder(128)
			js.append("javascript: if(window.omidBridge!==undefined){omidBridge.").append(methodName).append("(")
			if (args.isNotEmpty()) {
				for (obj in args) {
					if (obj == null) {
						js.append('"').append('"')
					} else if (obj !is String) {
						js.append(obj)
					} else {
						var stringArg = obj.toString()
						if (stringArg.startsWith("{")) {
							js.append(stringArg)
						} else {
							js.append('"').append(stringArg).append('"')
						}
					}
					js.append(",")
				}
				// Drops the trailing comma; with no args the call stays methodName().
				js.setLength(js.length - 1)
			}
			js.append(")}")
			val script = js.toString()
			var handler = webView.handler
			// A WebView must be driven on its handler's thread, so the script is posted there when
			// that handler belongs to another looper. It runs directly when there is no handler or
			// when the caller is already on that thread.
			if (handler != null && Looper.myLooper() != handler.looper) {
				handler.post(JsEvalTask(this, webView, 4, script))
			} else {
				webView.loadUrl(script)
			}
		} else {
			var message = "The WebView is null for ".plus(methodName)
			// A null WebView only logs, and only when u7.a_2.a is true; the message is never
			// empty.
			if (u7.a_2.a && !TextUtils.isEmpty(message)) {
				Log.i("OMIDLIB", message)
			}
		}
	}

	/**
	 * An EditText is tested first because it is also a TextView, and it yields an empty list. A
	 * TextView gives its text lowercased when it has 1 to 99 characters, and any other view
	 * recurses over g_2.a(view). Any throwable, including a null child result, is passed to
	 * k2.a_2.a and yields null.
	 */
	fun collectTexts(view: View?): ArrayList<String>? {
		if (k2.a_2.b(this)) {
			return null
		}

		try {
			val textList = ArrayList<String>()
			if (view is EditText) {
				return textList
			}
			if (view is TextView) {
				val text = (view as TextView).text.toString()
				if (text.length > 0) {
					if (text.length < 100) {
						textList.add(text.lowercase(Locale.getDefault()))
					}
				}
				return textList
			}
			val children = g_2.a((view!!)).iterator()
			while (children.hasNext()) {
				var child = children.next() as View
				textList.addAll(collectTexts(child)!!)
			}
			return textList
		} catch (th: Throwable) {
			k2.a_2.a(this, th)
			return null
		}

	}
}
