/*
 * Turns each picked image in AppState.images into a screen-sized JPEG in the temporary media
 * folder and records it in AppState.savedImages, then hands off to DragActivity. onPreExecute
 * clears the old results on the UI thread, doInBackground decodes, crops, composes and writes each
 * slide, and onPostExecute dismisses the picker's progress dialog, opens DragActivity and finishes
 * the picker. wrapper must be set before the task completes, and its listener's c field must be
 * the ImagePickerActivity, or onPostExecute fails on the casts.
 */
package app.slideshow.data;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.vungle.warren.utility.g_2;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Locale;

import app.media3.MediaFileHelper;
import ph.talrolor.photoslideshowwithmusic.MyApplication;
import ph.talrolor.photoslideshowwithmusic.act.DragActivity;
import ph.talrolor.photoslideshowwithmusic.act.ImagePickerActivity;
import ph.talrolor.photoslideshowwithmusic.imagepicker.model.Image;
import task.ListenerHolder;
import app.imageutil.ImageUtils;

public final class SaveSlidesTask extends AsyncTask<Void, Void, Void> {
    public final AppCompatActivity activity;
    public ListenerHolder wrapper;

    /**
     * mkdir creates only the last directory level.
     */
    public SaveSlidesTask(ImagePickerActivity imagePickerActivity) {
        this.activity = imagePickerActivity;
        if (!MediaFileHelper.tempMediaDir.exists()) {
            MediaFileHelper.tempMediaDir.mkdir();
        }
    }

    @Override
    protected final Void doInBackground(Void... voidArr) {
        String tempMediaPath = MediaFileHelper.tempMediaDir.getAbsolutePath();
        Log.d("image save path", tempMediaPath);
        // The size is read again on each pass because the retry path can remove entries and step i
        // back.
        for (int i = 0; i < AppState.images.size(); i++) {
            // A FileNotFoundException skips the image silently, with no entry added and a gap left
            // in the slide numbers. A NullPointerException, such as from a null decode, triggers
            // one retry below.
            try {
                Bitmap decodeRotatedFile;
                // On API 29 and later the image is read through its content URI, and on older
                // versions through its file path.
                if (Build.VERSION.SDK_INT >= 29) {
                    decodeRotatedFile = ImageUtils.decodeRotatedBitmap(activity, ((Image) AppState.images.get(i)).getUri());
                } else {
                    decodeRotatedFile = ImageUtils.decodeRotatedFile(((Image) AppState.images.get(i)).path);
                }
                // The cropped copy and the original both go to blurBackground, and only its result
                // is written to disk.
                Bitmap scaleBitmap = ImageUtils.centerCrop(decodeRotatedFile, MyApplication.screenHeight, MyApplication.screenWidth);
                Bitmap blurredBitmap = ImageUtils.blurBackground(decodeRotatedFile, scaleBitmap, MyApplication.screenHeight, MyApplication.screenWidth);
                // Numbering is one-based and zero-padded to five digits: i = 0 gives
                // slide_00001.jpg and i = 11 gives slide_00012.jpg. Locale.US keeps the digits
                // ASCII.
                File file = new File(tempMediaPath, "slide_" + String.format(Locale.US, "%05d", new Object[]{Integer.valueOf(i + 1)}) + ".jpg");
                try (FileOutputStream out = new FileOutputStream(file)) {
                    // JPEG at quality 100.
                    blurredBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                }
                AppState.savedImages.add(new Image(file.getName(), file.getAbsolutePath()));
                scaleBitmap.recycle();
                decodeRotatedFile.recycle();
                System.gc();
            } catch (FileNotFoundException e) {
            } catch (NullPointerException e) {
                // Second attempt; if it fails too, the image is dropped from the list
                try {
                    Bitmap loadRotatedBitmap;
                    // Greater than 28 is the same test as the first attempt's check against 29.
                    if (Build.VERSION.SDK_INT > 28) {
                        loadRotatedBitmap=ImageUtils.decodeRotatedBitmap(activity, ((Image) AppState.images.get(i)).getUri());
                    } else {
                        loadRotatedBitmap=ImageUtils.decodeRotatedFile(((Image) AppState.images.get(i)).path);
                    }
                    Bitmap decodeRotatedFile = ImageUtils.centerCrop(loadRotatedBitmap, MyApplication.screenHeight, MyApplication.screenWidth);
                    Bitmap blurredBitmap = ImageUtils.blurBackground(loadRotatedBitmap,decodeRotatedFile, MyApplication.screenHeight, MyApplication.screenWidth);
                    File file2 = new File(tempMediaPath, "slide_" + String.format(Locale.US, "%05d", new Object[]{Integer.valueOf(i + 1)}) + ".jpg");
                    try (FileOutputStream out = new FileOutputStream(file2)) {
                        blurredBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                    }
                    AppState.savedImages.add(new Image(file2.getName(), file2.getAbsolutePath()));
                    decodeRotatedFile.recycle();
                    loadRotatedBitmap.recycle();
                    System.gc();
                } catch (FileNotFoundException e2) {
                } catch (NullPointerException e3) {
                    // A savedImages entry at the same index is removed only when that list is at
                    // least as long as images.
                    if (AppState.savedImages.size() >= AppState.images.size()) {
                        AppState.savedImages.remove(i);
                    }
                    // The image is dropped from the picked list. Decrementing i makes the next
                    // pass read the element that shifted into this slot.
                    AppState.images.remove(i);
                    i--;
                } catch (IOException e4) {
                    e4.printStackTrace();
                }
            } catch (IOException e6) {
                e6.printStackTrace();
            }
        }
        return null;
    }

    @Override
    protected final void onPostExecute(Void voidR) {
        // The listener is cast to g_2, and its c field is cast to the picker activity used below.
        g_2 callback = (g_2) wrapper.listener;
        ImagePickerActivity imagePickerActivity= (ImagePickerActivity) callback.c;
        Dialog dialogVision= imagePickerActivity.progressDialog;
        // The dialog is dismissed only if it exists, is showing and its activity is not finishing.
        if (dialogVision!=null) {
            if (dialogVision.isShowing()) {
                if (!((ImagePickerActivity) callback.c).isFinishing()) {
                    ((ImagePickerActivity) callback.c).progressDialog.dismiss();
                }
            }
        }


        ((ImagePickerActivity) callback.c).startActivity(new Intent((ImagePickerActivity) callback.c, DragActivity.class));
        ((ImagePickerActivity) callback.c).finish();
        super.onPostExecute(voidR);
    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
        // This runs on the UI thread before doInBackground, so entries from an earlier run never
        // mix with this one.
        AppState.savedImages.clear();
    }
}
