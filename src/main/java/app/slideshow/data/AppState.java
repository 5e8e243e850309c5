/*
 * Keeps the slideshow's shared session state in static fields: picked and saved image lists, the
 * selected template, transition and music, output and share paths, and ffmpeg argument strings,
 * all read and written directly by other classes. The lists are final, so every user shares one
 * instance and changes it in place. A few static helpers work from a passed Context: screen width,
 * a connectivity check, dp-to-pixel conversion, and MediaStore delete and insert.
 * addVideoToGallery reads isThemeVideo to choose the folder and leaves the new row's URI in
 * savedVideoUri, so that flag must be set before the call and the URI read after it.
 */
package app.slideshow.data;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.util.DisplayMetrics;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONObject;

import ph.talrolor.photoslideshowwithmusic.imagepicker.model.Image;
import ph.talrolor.photoslideshowwithmusic.model.ImageJsonDataMaster;
import ph.talrolor.photoslideshowwithmusic.model.TemplateDataModel;
import ph.talrolor.photoslideshowwithmusic.slideshow.model.Transition;

/**
 * Declared abstract, so it cannot be instantiated directly; every member is static.
 */
public abstract  class AppState {
    public static String privacyPolicyUrl;
    public static JSONObject templateJson;
    public static String moreAppsDeveloperId;
    public static String imagePath;
    public static String videoPath;
    public static String ffmpegFd;
    public static String overlayImagePath;
    public static String ffmpegOv;
    public static String ffmpegFc;
    public static TemplateDataModel selectedTemplate ;
    public static boolean isThemeVideo;
    public static String selectedCategory;
    public static String videoTitle;
    public static String outputName;

    /**
     * Width in pixels from the context's current resources, so it follows the active
     * configuration, such as orientation.
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static String[] ffmpegCommand;
    /**
     * Returns false when no network is active, and otherwise whether the active network reports
     * itself connected.
     */
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager connMgr = (ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        return (networkInfo != null && networkInfo.isConnected());
    }

    public static void deleteMediaFile(Context context, File mediaFile, String mediaType) {
        if (mediaType.equals("video/*")) {
            String mediaPath = mediaFile.getAbsolutePath();
            context.getContentResolver().delete(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, MediaStore.Images.ImageColumns.DATA + "= ?", new String[]{mediaPath});
        } else {
            String mediaPath = mediaFile.getAbsolutePath();
            context.getContentResolver().delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, MediaStore.Images.ImageColumns.DATA + "= ?", new String[]{mediaPath});
        }
    }

    /**
     * Holds the URI returned by the last addVideoToGallery insert; it is null before any call, or
     * when the resolver returns null.
     */
    public static Uri savedVideoUri = null;
    /**
     * On Android 10 and later this inserts only a MediaStore row named after the file and stores
     * its URI; the file's bytes are not copied here. Older versions register the existing file by
     * its absolute path and ask the media scanner to index it.
     */
    public static void addVideoToGallery(Context context, File videoFile) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentValues values = new ContentValues();
            if (isThemeVideo) {
                // isThemeVideo picks a "Theme Video" subfolder under the app-named DCIM folder, so
                // it must be set before calling.
                values.put(MediaStore.Video.Media.RELATIVE_PATH, "DCIM/" + context.getString(com.appsflyer.adrevenue.R.string.app_name) + "/Theme Video");
            }else {
                values.put(MediaStore.Video.Media.RELATIVE_PATH, "DCIM/" + context.getString(com.appsflyer.adrevenue.R.string.app_name));
            }
            long timeMillis = System.currentTimeMillis();
            values.put(MediaStore.Video.Media.TITLE, videoFile.getName());
            values.put(MediaStore.Video.Media.DISPLAY_NAME, videoFile.getName());
            values.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
            // DATE_ADDED is in seconds and DATE_TAKEN in milliseconds; for example, 5,123 ms
            // stores 5 and 5123.
            values.put(MediaStore.Video.Media.DATE_ADDED, timeMillis / 1000);
            values.put(MediaStore.Video.Media.DATE_TAKEN, timeMillis);
            // A pending row is hidden from other apps until IS_PENDING is cleared.
            values.put(MediaStore.Video.Media.IS_PENDING, 1);
            ContentResolver resolver1 = context.getContentResolver();
            Uri uriSavedVideo = resolver1.insert(MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY), values);
            savedVideoUri = uriSavedVideo;

        } else {

            // The DATA column points the row at the existing file, which is only possible before
            // scoped storage.
            ContentValues new_values = new ContentValues(4);
            long curTime = System.currentTimeMillis();
            new_values.put(MediaStore.Images.Media.TITLE, videoFile.getName());
            // Narrowed to int seconds, as on the newer path.
            new_values.put(MediaStore.Images.ImageColumns.DATE_ADDED, (int) (curTime / 1000));
            new_values.put(MediaStore.Images.Media.MIME_TYPE, "video/mp4");
            new_values.put(MediaStore.Images.Media.DATA, videoFile.getAbsolutePath());
            Uri uriSavedVideo = context.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, new_values);
            // Asks the media scanner to pick up the new file by its file URI.
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(videoFile)));
            savedVideoUri = uriSavedVideo;
        }
    }
    public static String apiBaseUrl =null;

    /**
     * Rounds to the nearest pixel: 10 dp at density 2.75 gives 27.5 + 0.5 = 28.
     */
    public static int dpToPx(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    /**
     * Uses system resources instead of a Context and truncates rather than rounding, so 10 dp at
     * density 2.75 gives 27, one less than dpToPx.
     */
    public static int dpToPxValue(int dipValue) {
        DisplayMetrics displayMetrics= Resources.getSystem().getDisplayMetrics();
        int pixel = (int) ((dipValue) * displayMetrics.density);
        return pixel;
    }
    public static boolean isExitingApp;
    public static String musicPathOrUri;
    public static boolean isEnabled=true;
    public static int musicLengthSeconds=0;
    public static String musicDisplayName;
    public static int videoDurationSeconds=0;
    public static int musicStartSeconds=0;
    /**
     * The final lists keep one shared instance for the whole process; callers clear and refill
     * them rather than replace them.
     */
    public static final ArrayList<Integer> slideTransitionIndexes=new ArrayList<Integer>();

    /**
     * images holds the picked photos, and SaveSlidesTask may remove entries from it. savedImages
     * receives one entry per JPEG that task writes, in the same order.
     */
    public static final ArrayList<Image> images=new ArrayList<>();
    public static final ArrayList<Image> savedImages=new ArrayList<>();
    public static int editedImageIndex=0;
    public static ArrayList<Transition> transitions=null;
    public static Transition selectedTransition=null;

    /**
     * Default slide duration in seconds.
     */
    public static int secondsPerSlide=2;
    public static int selectedIndex=0;
    public static int selectedTransitionRow=0;
    public static boolean isVideoCapture=false;
    public static String currentScreen="home";
    public static String themeFolderName ="";
    public static final ArrayList<TemplateDataModel> fontEntries=new ArrayList<>();

    /**
     * Raw list types: elements are not type-checked at compile time, so readers must cast.
     */
    public static final ArrayList filterPresets =new ArrayList<>() ;
    public static final ArrayList stickerEntries=new ArrayList<>();
    public static final ArrayList<TemplateDataModel> templateItems=new ArrayList<>() ;
    public static String outputVideoPath ;
    public static String outputFolderPath=null ;
    public static String sharePath=null;
    public static String languageCode="en";


    public static final ArrayList<ImageJsonDataMaster> themeSlots =new ArrayList<>();

    public static String themeVideoPath;
    public static String ffmpegAm;
    public static String ffmpegZm;
    public static String remoteConfigJson;
    public static boolean isVideoMode;
    public static int musicDuration;

    static {
        new ArrayList<>();
    }

}
