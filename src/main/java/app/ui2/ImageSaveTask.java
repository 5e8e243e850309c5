/*
 * Runs three kinds of background work for ImageEditActivity, selected by mode, across
 * onPreExecute, doInBackground and onPostExecute. Mode 0 snapshots the freehand drawing: it copies
 * the drawn paths into undoPaths, writes drawingContainer to a PNG under
 * MediaFileHelper.editImageDir, then shows that PNG in previewImage in place of the drawing view.
 * Mode 1 loads font and sticker assets off the main thread. Mode 2 and any other value show a
 * progress dialog, hide the editing panels, render imageContainer into a PNG that replaces the
 * saved image being edited, and finish the activity with a result.
 */
package app.ui2;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.UUID;

import app.media3.MediaFileHelper;
import app.slideshow.data.AppState;
import ph.talrolor.photoslideshowwithmusic.act.ImageEditActivity;
import ph.talrolor.photoslideshowwithmusic.imagepicker.model.Image;

public final class ImageSaveTask extends AsyncTask<Object, Void, Object> {
    public final int mode;
    public final ImageEditActivity activity;

    public ImageSaveTask(final ImageEditActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onPreExecute() {
        switch (mode) {
            case 0: {
                super.onPreExecute();
                // The current paths are copied into a new list, so undoPaths is a different list
                // object from the one the drawing view returns. If getPathArr returns null,
                // undoPaths keeps whatever it held before.
                if (ImageEditActivity.drawingView.getPathArr() != null) {
                    ImageSaveTask.this.activity.undoPaths = new ArrayList<>();
                    ImageSaveTask.this.activity.undoPaths.addAll(ImageEditActivity.drawingView.getPathArr());
                }

                if (ImageEditActivity.drawingView != null) {
                    // The state change and refreshDrawingView run on the main thread before
                    // doInBackground captures drawingContainer, so the capture sees the view after
                    // them.
                    ImageEditActivity.drawingView.setViewState(0);
                }
                ImageSaveTask.this.activity.refreshDrawingView();
                break;
            }
            case 2: {
                super.onPreExecute();
                // The dialog is stored on the activity so onPostExecute can dismiss it. Style 0 is
                // the spinner style, and with cancelling and outside-touch cancelling both off,
                // the user cannot close it while the image is written.
                ImageSaveTask.this.activity.progressDialog = new ProgressDialog(ImageEditActivity.instance);
                ImageSaveTask.this.activity.progressDialog.setMessage("Saving images...");
                ImageSaveTask.this.activity.progressDialog.setIndeterminate(false);
                ImageSaveTask.this.activity.progressDialog.setProgressStyle(0);
                ImageSaveTask.this.activity.progressDialog.setCancelable(false);
                ImageSaveTask.this.activity.progressDialog.setCanceledOnTouchOutside(false);
                if (ImageSaveTask.this.activity.progressDialog != null) {
                    if (!ImageSaveTask.this.activity.isFinishing()) {
                        ImageSaveTask.this.activity.progressDialog.show();
                    }
                }
                // The panels are hidden and the sticker selection cleared before doInBackground
                // captures imageContainer, so the capture is made with the editor in this state.
                ImageSaveTask.this.activity.fontPanel.setVisibility(View.GONE);
                ImageEditActivity.panelSticker.setVisibility(View.GONE);
                ImageEditActivity.panelText.setVisibility(View.GONE);
                ImageEditActivity.panelMain.setVisibility(View.GONE);
                ImageEditActivity.panelTools.setVisibility(View.GONE);
                ImageEditActivity.bottomToolbar.setVisibility(View.VISIBLE);
                ImageEditActivity.motionView.unselectEntity();
                break;
            }
            default: {
                super.onPreExecute();
                break;
            }
        }
    }

    @Override
    public final void onPostExecute(final Object result) {
        switch (mode) {
            case 0: {
                super.onPostExecute(result);
                // fontName is set only when the PNG write in doInBackground succeeds; otherwise it
                // keeps its earlier value, and that is the path loaded here.
                com.bumptech.glide.Glide.with(ImageSaveTask.this.activity.getApplicationContext()).load("file://" + ImageSaveTask.this.activity.fontName).into(ImageEditActivity.previewImage);
                ImageEditActivity.previewImage.setVisibility(View.VISIBLE);
                ImageEditActivity.drawingContainer.setVisibility(View.GONE);
                // With drawingMode cleared, a later mode-0 run writes nothing until drawing mode
                // is switched on again.
                ImageEditActivity.drawingMode = false;
                break;
            }
            case 1: {
                super.onPostExecute(result);
                break;
            }
            default: {
                // The dialog is dismissed only if it is showing and the activity is not finishing.
                // The activity returns RESULT_OK, or RESULT_CANCELED when the write failed, and
                // finishes.
                if (ImageSaveTask.this.activity.progressDialog.isShowing()) {
                    if (ImageSaveTask.this.activity.progressDialog != null) {
                        if (!ImageSaveTask.this.activity.isFinishing()) {
                            ImageSaveTask.this.activity.progressDialog.dismiss();
                        }
                    }
                }
                ImageSaveTask.this.activity.setResult(result == null ? ImageEditActivity.RESULT_OK : ImageEditActivity.RESULT_CANCELED);
                ImageSaveTask.this.activity.finish();
            }
        }
    }

    @Override
    public final Object doInBackground(Object... params) {
        switch (mode) {
            case 0: {
                // Without drawing mode nothing is written and null is returned, leaving fontName
                // untouched.
                if (ImageEditActivity.drawingMode) {
                    File f = MediaFileHelper.editImageDir;
                    // mkdirs creates editImageDir when it is missing, and the random UUID name
                    // keeps repeated snapshots from overwriting each other.
                    f.mkdirs();
                    File file = new File(f, UUID.randomUUID() + ".png");
                    // The drawing cache gives a bitmap of the view as currently rendered. It is
                    // destroyed in finally whether or not the write succeeded.
                    ImageEditActivity.drawingContainer.setDrawingCacheEnabled(true);
                    ImageEditActivity.drawingContainer.buildDrawingCache();
                    Bitmap bm = ImageEditActivity.drawingContainer.getDrawingCache();
                    OutputStream os = null;
                    try {
                        os = new FileOutputStream(file.getAbsolutePath());
                        bm.compress(Bitmap.CompressFormat.PNG, 100, os);
                        os.flush();
                        os.close();
                        // fontName is set only after flush and close succeed, so it names a file
                        // that was fully written.
                        activity.fontName = file.getAbsolutePath();
                    } catch (Exception e) {
                    } finally {
                        if (os != null) {
                            try {
                                os.close();
                            } catch (Exception ignored) {
                            }
                        }
                        ImageEditActivity.drawingContainer.destroyDrawingCache();
                        // drawingMode is cleared even when the write throws, so a failed snapshot
                        // is not retried automatically.
                        ImageEditActivity.drawingMode = false;
                    }
                }
                return null;
            }
            case 1: {
                // Fonts are loaded before stickers. The true result is not read by onPostExecute
                // in mode 1.
                activity.loadFontAssets();
                activity.loadStickerAssets();
                return true;
            }
            default: {
                // The target is the saved image at AppState.editedImageIndex. A PNG of imageContainer
                // is written beside it first; only once that is written is the old file deleted and
                // removed through deleteMediaFile, and the PNG takes its path.
                activity.colorName = ((Image) AppState.savedImages.get(AppState.editedImageIndex)).path;
                File fdeledt = new File(activity.colorName);
                // The temporary file sits in the same directory as the target, so the later
                // renameTo moves it within one directory.
                File f = new File(activity.colorName + ".tmp");

                ImageEditActivity.imageContainer.setDrawingCacheEnabled(true);
                ImageEditActivity.imageContainer.buildDrawingCache();
                Bitmap bm = ImageEditActivity.imageContainer.getDrawingCache();
                OutputStream os = null;
                try {
                    os = new FileOutputStream(f);
                    // compress answers false when the stream failed (storage full, for one).
                    if (!bm.compress(Bitmap.CompressFormat.PNG, 100, os)) {
                        throw new IOException("The edited image was not written");
                    }
                    os.flush();
                    os.close();
                    // The delete, media removal and rename run only after the PNG has been
                    // compressed, flushed and closed; an exception from any earlier step skips all
                    // three.
                    fdeledt.delete();
                    AppState.deleteMediaFile(activity, fdeledt, "image/*");
                    f.renameTo(fdeledt);
                } catch (Exception e) {
                    // The old image stays and the screen reports no change.
                    f.delete();
                    return Boolean.FALSE;
                } finally {
                    if (os != null) {
                        try {
                            os.close();
                        } catch (Exception ignored) {
                        }
                    }
                    ImageEditActivity.imageContainer.destroyDrawingCache();
                }
                // Only a successful save clears editImageDir, which holds the drawing snapshots
                // written in mode 0; a failure returns FALSE before reaching this.
                MediaFileHelper.deleteRecursively(MediaFileHelper.editImageDir);
                return null;
            }
        }
    }
}
