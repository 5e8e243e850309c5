/*
 * Runnable that does one of two jobs for OnlineMusicFragment, chosen by mode. Mode 0 shows the
 * player's current position and duration and, while the track plays, posts seekUpdater again one
 * second later. Any other mode polls each second for AppState.apiBaseUrl. Once it is set, the
 * runnable clears the song list, shows the progress wheel and requests the "songs" list through
 * Retrofit, with SongListCallback handling the reply.
 */
package app.music.online;

import android.media.MediaPlayer;

import com.google.gson.Gson;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import app.slideshow.data.AppState;
import app.network.FrameService;

public final class PlaybackTaskRunnable implements Runnable {
    public final int mode;
    public final OnlineMusicFragment fragment;

    @Override
    public final void run() {
        int mode = this.mode;
        OnlineMusicFragment fragment = this.fragment;
        switch (mode) {
            case 0:
                MediaPlayer mediaPlayer = fragment.mediaPlayer;
                // When the player is gone or has stopped nothing is posted, so the once-a-second
                // refresh stops until seekUpdater is posted again.
                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                    fragment.artistView.setText(fragment.formatTime(fragment.mediaPlayer.getCurrentPosition()));
                    fragment.timeView.setText(fragment.formatTime(fragment.mediaPlayer.getDuration()));
                    fragment.mainHandler.postDelayed(fragment.seekUpdater, 1000);
                    return;
                }
                return;
            default:
                // apiBaseUrl serves as the base URL, and until it is set this retries every
                // second.
                if (AppState.apiBaseUrl != null) {
                    // A pending retry is removed so that only one request is started.
                    fragment.handler.removeCallbacks(fragment.statusUpdater);
                    if (fragment.musicList.size() > 0) {
                        fragment.musicList.clear();
                    }
                    // 0 is View.VISIBLE, so the wheel shows while the request is running.
                    fragment.progressWheel.setVisibility(0);
                    // A new Retrofit client is built on each run, and Gson turns the response body
                    // into objects.
                    Retrofit.Builder builder = new Retrofit.Builder();
                    builder.baseUrl(AppState.apiBaseUrl);
                    Gson gson = new Gson();
                    GsonConverterFactory converterFactory = GsonConverterFactory.create(gson);
                    builder.addConverterFactory(converterFactory);
                    ((FrameService) builder.build().create(FrameService.class)).getFrames("songs").enqueue(new SongListCallback(fragment));
                    return;
                }
                fragment.handler.postDelayed(fragment.statusUpdater, 1000);
                return;
        }
    }

    public PlaybackTaskRunnable(OnlineMusicFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }
}
