// Stands in for ExoPlayer 2's com.google.android.exoplayer2.ui.PlayerView (ExoPlayer 2 is not served here):
// a frame holding the SurfaceView that the player's MediaPlayer draws into. It has no controller UI.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.Player;

public class PlayerView extends FrameLayout {
    private final SurfaceView surfaceView;
    private Player player;

    public PlayerView(Context context) {
        this(context, null);
    }

    public PlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        surfaceView = new SurfaceView(context);
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setPlayer(Player newPlayer) {
        if (player == newPlayer) {
            return;
        }
        if (player != null) {
            player.clearVideoSurfaceView(surfaceView);
        }
        player = newPlayer;
        if (newPlayer != null) {
            newPlayer.setVideoSurfaceView(surfaceView);
        }
    }

    public View getVideoSurfaceView() {
        return surfaceView;
    }

    /** There is no controller to hide. */
    public void hideController() {
    }

    // The app's code calls the controller hide under the R8 names b() and hide().
    public void b() {
        hideController();
    }

    public void hide() {
        hideController();
    }
}
