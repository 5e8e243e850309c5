package app.slideshow.internal;

import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;
import android.widget.Toast;

import app.media3.MediaFileHelper;
import app.slideshow.LogSink;
import app.slideshow.data.AppState;
import app.ui2.MediaLoadTask;
import app.video.GlHolder;

import ph.talrolor.photoslideshowwithmusic.slideshow.SlideMakerActivity;

public final class FileCopyTask extends AsyncTask<Void, Void, Object> {
    public final int mode;
    public final SlideMakerActivity activity;

    public FileCopyTask(SlideMakerActivity slideMakerActivity, int n) {
        this.mode = n;
        this.activity = slideMakerActivity;
    }

    /**
     * Copies only on API levels above 28 and only when the stored path contains a content URI;
     * other paths are left as they are. Mode 0 copies as mp3 and any other mode as mp4. A null
     * musicPathOrUri throws on contains, is caught and printed, and the task goes on.
     */
    public final void handleContentUri() {
        switch (this.mode) {
            case 0:
                try {
                    if (Build.VERSION.SDK_INT > 28 && AppState.musicPathOrUri.contains("content://")) {
                        MediaFileHelper.copyMp3(this.activity, Uri.parse(AppState.musicPathOrUri));
                    }
                }
                catch (NullPointerException nullPointerException) {
                    nullPointerException.printStackTrace();
                }
                return;
            default:
                try {
                    if (Build.VERSION.SDK_INT > 28 && AppState.musicPathOrUri.contains("content://")) {
                        MediaFileHelper.copyMp4(this.activity, Uri.parse(AppState.musicPathOrUri));
                    }
                }
                catch (NullPointerException nullPointerException) {
                    nullPointerException.printStackTrace();
                }
                return;
        }
    }

    /**
     * Runs on the main thread after a mode 0 or 1 copy, and both branches take the same steps. An
     * empty path is turned into null first, so empty and null paths both end in the toast.
     */
    public final void applyAudioResult(Void result) {
        if (this.mode == 0) {
            super.onPostExecute(result);
            if (AppState.musicPathOrUri != null && AppState.musicPathOrUri.length() <= 0) {
                AppState.musicPathOrUri = null;
            }
            if (AppState.musicPathOrUri == null) {
                Toast.makeText(this.activity, "Please Select Another File", 0).show();
            } else {
                // The previous player is reset, released and dropped so none from the old track
                // stays attached.
                if (this.activity.musicPlayer != null) {
                    this.activity.musicPlayer.reset();
                    this.activity.musicPlayer.release();
                    this.activity.musicPlayer = null;
                }
                Log.e("AAA", "Audio File : " + AppState.musicPathOrUri);
                this.activity.musicNameText.setText(AppState.musicDisplayName);
                this.activity.updateMusicControls();
                this.activity.clearThumbnails();
                // Simulates a tap so the play button's own click handler runs only after the
                // controls are updated and the thumbnails are cleared.
                this.activity.playButton.performClick();
            }
        } else {
            super.onPostExecute(result);
            if (AppState.musicPathOrUri != null && AppState.musicPathOrUri.length() <= 0) {
                AppState.musicPathOrUri = null;
            }
            if (AppState.musicPathOrUri == null) {
                Toast.makeText(this.activity, "Please Select Another File", 0).show();
            } else {
                if (this.activity.musicPlayer != null) {
                    this.activity.musicPlayer.reset();
                    this.activity.musicPlayer.release();
                    this.activity.musicPlayer = null;
                }
                Log.e("AAA", "Audio File : " + AppState.musicPathOrUri);
                this.activity.musicNameText.setText(AppState.musicDisplayName);
                this.activity.updateMusicControls();
                this.activity.clearThumbnails();
                this.activity.playButton.performClick();
            }
        }
    }

    @Override
    public final Object doInBackground(Void ... params) {
        if (this.mode == 0) {
            this.handleContentUri();
            return null;
        }
        if (this.mode == 1) {
            this.handleContentUri();
            return null;
        }
        try {
            // The media temp directory is deleted before the general temp directory. A
            // NullPointerException at any step skips the steps after it, including the video copy,
            // but TRUE is still returned.
            MediaFileHelper.deleteRecursively(MediaFileHelper.tempMediaDir);
            MediaFileHelper.deleteRecursively(MediaFileHelper.tempDir);
            if (Build.VERSION.SDK_INT > 28) {
                SlideMakerActivity.copyFileToUri(this.activity, AppState.savedVideoUri);
            }
        }
        catch (NullPointerException nullPointerException) {
            // cleanup is best effort
        }
        return Boolean.TRUE;
    }

    @Override
    public final void onPostExecute(Object result) {
        if (this.mode == 0) {
            this.applyAudioResult((Void) result);
        } else if (this.mode == 1) {
            this.applyAudioResult((Void) result);
        } else {
            super.onPostExecute(result);
            // The follow-up load gets this task and code 6, and starts only after the background
            // cleanup has finished.
            new MediaLoadTask(this, 6).execute(new Void[0]);
        }
    }

    @Override
    public final void onPreExecute() {
        if (this.mode == 2) {
            super.onPreExecute();
            // Only mode 2 stops and releases the shared player, and it does so before
            // doInBackground deletes the temp directories.
            LogSink player = GlHolder.shared;
            player.stop();
            player.release();
        } else {
            super.onPreExecute();
        }
    }
}
