/*
 * Loads one sticker drawable as a bitmap on a worker thread. Then, on the main thread, it builds
 * an ImageEditAdapter from AppState.filterPresets and that bitmap and installs it in the
 * activity's sticker list.
 */
package app.ui2;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import java.util.concurrent.ExecutionException;

import adapters.ImageEditAdapter;
import app.slideshow.data.AppState;
import executor.ImageExecutors;
import ph.talrolor.photoslideshowwithmusic.R;
import ph.talrolor.photoslideshowwithmusic.act.ImageEditActivity;
import request.FutureImageTarget;

public final class ImageEditBitmapTask extends AsyncTask<Void, Void, Void> {

    public final ImageEditActivity activity;
    public Bitmap bitmap;

    public ImageEditBitmapTask(ImageEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Void doInBackground(Void... voids) {
        try {
            // Loads the sticker drawable as a bitmap and blocks until it is ready.
            com.bumptech.glide.p_2 requestManager = com.bumptech.glide.b_2.d(activity.getApplicationContext());
            com.bumptech.glide.n_2 builder = new com.bumptech.glide.n_2(requestManager.c, requestManager, Bitmap.class, requestManager.d)
                    .w(com.bumptech.glide.p_2.m);
            com.bumptech.glide.n_2 request = builder.x(builder.C(R.drawable.ic_emoji_4));
            FutureImageTarget target = new FutureImageTarget();
            request.B(target, target, request, ImageExecutors.defaultExecutor);
            bitmap = (Bitmap) target.get();
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        }

        return null;
    }

    @Override
    public final void onPostExecute(Void unused) {
        // Runs on the main thread after doInBackground and replaces whatever adapter
        // activity.stickerAdapter held.
        activity.stickerAdapter = new ImageEditAdapter(activity, AppState.filterPresets, bitmap);
        // Existing child views are cleared before the new adapter is attached.
        activity.stickerList.removeAllViews();
        activity.stickerList.setAdapter(activity.stickerAdapter);
    }
}
