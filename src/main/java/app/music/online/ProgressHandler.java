/*
 * Message handler that drives the playback position display for either music fragment, chosen by
 * mode: 0 for OfflineMusicFragment and 1 for OnlineMusicFragment. scheduleUpdate sends one message
 * unless one is already pending. handleMessage clears that flag, writes the formatted position
 * and, while the track plays below the range's upper end, posts updater on the fragment's handler
 * after 50 ms. Past that end a playing track is paused and nothing is posted.
 */
package app.music.online;

import android.os.Handler;
import android.os.Message;

import androidx.fragment.app.Fragment;

import app.ui2.UiTask;

public final class ProgressHandler extends Handler {
    public static final int WHAT_UPDATE_PROGRESS = 0;
    /**
     * 0 means fragment is an OfflineMusicFragment and any other value an OnlineMusicFragment;
     * handleMessage casts on that basis.
     */
    public int mode;
    public final Fragment fragment;
    /**
     * True from scheduleUpdate until handleMessage runs, so repeated calls queue only one message.
     */
    public boolean scheduled = false;
    public final UiTask updater;

    /**
     * The int argument is ignored; mode stays 0 for the offline fragment.
     */
    public ProgressHandler(OfflineMusicFragment fragment, int i) {
        this(fragment);
        this.mode = 0;
    }

    public final void scheduleUpdate() {
        switch (this.mode) {
            case 0:
                if (!scheduled) {
                    scheduled = true;
                    sendEmptyMessage(WHAT_UPDATE_PROGRESS);
                }
                return;
            default:
                if (!scheduled) {
                    scheduled = true;
                    sendEmptyMessage(WHAT_UPDATE_PROGRESS);
                }
                return;
        }
    }

    @Override
    public final void handleMessage(Message message) {
        int mode2 = this.mode;
        UiTask updater2 = this.updater;
        Fragment fragment = this.fragment;
        switch (mode2) {
            case 0:
                scheduled = false;
                OfflineMusicFragment offlineMusicFragment = (OfflineMusicFragment) fragment;
                offlineMusicFragment.positionText.setText(offlineMusicFragment.formatTime(offlineMusicFragment.mediaPlayer.getCurrentPosition()));
                // Range values are in seconds and positions in milliseconds, so a max of 30 stops
                // at 30000 ms; a player at 29950 ms still gets one more update.
                if (offlineMusicFragment.mediaPlayer.isPlaying() && offlineMusicFragment.mediaPlayer.getCurrentPosition() < ((Integer) offlineMusicFragment.rangeSeekBar.getSelectedMaxValue()).intValue() * 1000) {
                    offlineMusicFragment.handler.postDelayed(updater2, 50);
                    return;
                } else if (offlineMusicFragment.mediaPlayer.isPlaying()) {
                    offlineMusicFragment.mediaPlayer.pause();
                    return;
                } else {
                    return;
                }
            default:
                scheduled = false;
                OnlineMusicFragment onlineMusicFragment = (OnlineMusicFragment) fragment;
                onlineMusicFragment.artistView.setText(onlineMusicFragment.formatTime(onlineMusicFragment.mediaPlayer.getCurrentPosition()));
                if (onlineMusicFragment.mediaPlayer.isPlaying() && onlineMusicFragment.mediaPlayer.getCurrentPosition() < ((Integer) onlineMusicFragment.seekBar.getSelectedMaxValue()).intValue() * 1000) {
                    onlineMusicFragment.mainHandler.postDelayed(updater2, 50);
                    return;
                } else if (onlineMusicFragment.mediaPlayer.isPlaying()) {
                    onlineMusicFragment.mediaPlayer.pause();
                    return;
                } else {
                    return;
                }
        }
    }

    /**
     * The int argument is ignored; mode is set to 1, the same value the one-argument constructor
     * sets.
     */
    public ProgressHandler(OnlineMusicFragment fragment, int i) {
        this(fragment);
        this.mode = 1;
    }

    public ProgressHandler(OfflineMusicFragment fragment) {
        this.mode = 0;
        this.fragment = fragment;
        this.updater = new UiTask(this, 5);
    }

    public ProgressHandler(OnlineMusicFragment fragment) {
        this.mode = 1;
        this.fragment = fragment;
        this.updater = new UiTask(this, 6);
    }
}
