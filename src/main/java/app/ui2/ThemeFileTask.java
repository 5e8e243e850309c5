package app.ui2;

import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;

import app.media3.MediaFileHelper;
import app.slideshow.data.AppState;
import ph.talrolor.photoslideshowwithmusic.act.ThemeCreatingActivity;

public final class ThemeFileTask extends AsyncTask<Void, Void, Void> {

    public final ThemeCreatingActivity activity;
    public final int mode;

    public ThemeFileTask(ThemeCreatingActivity themeCreatingActivity, int i) {
        this.mode = i;
        this.activity = themeCreatingActivity;
    }


    public final void finishTheme(Void voidR) {
        switch (this.mode) {
            case 0: {
                // AsyncTask's own onPostExecute does nothing by default, and both modes then mix
                // in the same way.
                super.onPostExecute(voidR);
                activity.mixMusicIntoVideo(AppState.musicPathOrUri);
                return;
            }
            default: {
                super.onPostExecute(voidR);
                activity.mixMusicIntoVideo(AppState.musicPathOrUri);
                return;
            }
        }
    }

    public final void handleContentUri() {
        switch (this.mode) {
            case 0: {
                try {
                    // On API 28 and below, the && stops before musicPathOrUri is read. On newer
                    // versions a null value makes contains throw; that exception is caught and
                    // printed, and onPostExecute still mixes.
                    if (Build.VERSION.SDK_INT > 28 && AppState.musicPathOrUri.contains("content://")) {
                        MediaFileHelper.copyMp4(activity, Uri.parse(AppState.musicPathOrUri));
                    }
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
                return;
            }
            default: {
                try {
                    // Same path as mode 0, but the copy goes through copyMp3.
                    if (Build.VERSION.SDK_INT > 28 && AppState.musicPathOrUri.contains("content://")) {
                        MediaFileHelper.copyMp3(activity, Uri.parse(AppState.musicPathOrUri));
                    }
                } catch (NullPointerException e2) {
                    e2.printStackTrace();
                }
                return;
            }
        }
    }


    @Override
    public final Void doInBackground(Void... params) {
        switch (mode) {
            case 0: {
                handleContentUri();
                return null;
            }
            default: {
                handleContentUri();
                return null;
            }
        }
    }

    @Override
    public final void onPostExecute(Void result) {
        switch (mode) {
            case 0: {
                finishTheme(result);
                return;
            }
            default: {
                finishTheme(result);
                return;
            }
        }
    }
}
