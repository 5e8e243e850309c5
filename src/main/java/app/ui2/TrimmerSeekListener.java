/*
 * Keeps VideoTrimmerActivity in step with its two seek bars. VideoTrimmerSetup registers instances
 * for the range bar's change and final-value events and for the progress bar's final value. A
 * range change stores the new start and end in the activity and in AppState and refreshes the
 * three time labels. A final progress value seeks inside the range or pulls the progress thumb
 * back to the nearest edge.
 */
package app.ui2;

import android.view.View;

import app.slideshow.data.AppState;
import app.util.AppUtils;
import ph.talrolor.photoslideshowwithmusic.act.VideoTrimmerActivity;
import seeklisteners.RangeChangeListener;
import seeklisteners.RangeFinalListener;
import seeklisteners.SeekFinalListener;

public final class TrimmerSeekListener implements RangeFinalListener, RangeChangeListener, SeekFinalListener {
    public final VideoTrimmerActivity activity;

    public TrimmerSeekListener(final VideoTrimmerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRangeValueChanged(final Number minValue, final Number maxValue) {
        // Values arrive as Number and are unboxed as Long. They are whole seconds, matching the
        // totalDuration set in VideoTrimmerSetup.
        long minstart = (Long) minValue;
        long maxend = (Long) maxValue;
        // Only a moved start thumb seeks the player to the new start and hides progressSeekbar;
        // moving just the end thumb leaves playback where it is.
        if (TrimmerSeekListener.this.activity.startPosition != minstart) {
            TrimmerSeekListener.this.activity.seekTo(minstart);
            TrimmerSeekListener.this.activity.progressSeekbar.setVisibility(View.INVISIBLE);
        }

        TrimmerSeekListener.this.activity.startPosition = minstart;
        TrimmerSeekListener.this.activity.endPosition = maxend;
        long dif = maxend - minstart;
        // Seconds: a range of 10 to 40 gives musicLengthSeconds 30 and musicStartSeconds 10.
        AppState.musicLengthSeconds = (int) dif;
        AppState.musicStartSeconds = (int) minstart;
        TrimmerSeekListener.this.activity.startTimeText.setText(AppUtils.formatDuration(minstart));
        TrimmerSeekListener.this.activity.remainingTimeText.setText(AppUtils.formatDuration(dif));
        TrimmerSeekListener.this.activity.endTimeText.setText(AppUtils.formatDuration(TrimmerSeekListener.this.activity.endPosition));
    }

    @Override
    public final void onSeekValueFinal(final Number value) {
        long duration = (Long) value;
        long maxValue = TrimmerSeekListener.this.activity.endPosition;
        // With a range of 10 to 40, a value of 25 seeks to 25, and 50 moves the progress thumb to
        // 40 without seeking. A value of 5 moves the thumb to 10 and seeks to 10 only while
        // playWhenReady is set. A value equal to either bound matches no branch and changes
        // nothing.
        if (duration < maxValue && duration > TrimmerSeekListener.this.activity.startPosition) {
            TrimmerSeekListener.this.activity.seekTo(duration);
        } else if (duration > maxValue) {
            TrimmerSeekListener.this.activity.progressSeekbar.minStartValue = (int) maxValue;
            TrimmerSeekListener.this.activity.progressSeekbar.apply();
        } else if (duration < TrimmerSeekListener.this.activity.startPosition) {
            TrimmerSeekListener.this.activity.progressSeekbar.minStartValue = (int) TrimmerSeekListener.this.activity.startPosition;
            TrimmerSeekListener.this.activity.progressSeekbar.apply();
            if (TrimmerSeekListener.this.activity.player.getPlayWhenReady()) {
                TrimmerSeekListener.this.activity.seekTo(TrimmerSeekListener.this.activity.startPosition);
            }
        }
    }
}
