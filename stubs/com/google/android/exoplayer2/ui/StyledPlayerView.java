// Stands in for ExoPlayer 2's com.google.android.exoplayer2.ui.StyledPlayerView (ExoPlayer 2 is not served
// here): the same surface frame as the PlayerView stand-in, taking a resize mode.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;

public class StyledPlayerView extends PlayerView {
    public StyledPlayerView(Context context) {
        super(context);
    }

    public StyledPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StyledPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** The surface fills the frame; nothing reads the mode back. */
    public void setResizeMode(int resizeMode) {
    }
}
