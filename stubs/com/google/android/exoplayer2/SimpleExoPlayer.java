// Stands in for ExoPlayer 2's com.google.android.exoplayer2.SimpleExoPlayer (ExoPlayer 2 is not served
// here): the media sources' URIs are played in turn by android.media.MediaPlayer.
package com.google.android.exoplayer2;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.source.MediaSource;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;

public class SimpleExoPlayer implements ExoPlayer, SurfaceHolder.Callback, MediaPlayer.OnPreparedListener,
        MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener {

    private final CopyOnWriteArraySet<Player.Listener> listeners = new CopyOnWriteArraySet<>();
    private final Context context;
    private final List<MediaSource> sources = new ArrayList<>();
    private MediaPlayer mediaPlayer;
    private SurfaceHolder surfaceHolder;
    private android.media.AudioAttributes audioAttributes;
    private int index;
    private int state = STATE_IDLE;
    private int repeatMode = REPEAT_MODE_OFF;
    private boolean playWhenReady;
    private boolean prepared;
    private long pendingSeekMs;

    protected SimpleExoPlayer(ExoPlayer.Builder builder) {
        this.context = builder.context;
    }

    @Override
    public void addListener(Player.Listener listener) {
        listeners.add(listener);
    }

    @Override
    public void setMediaSources(List<MediaSource> mediaSources, boolean resetPosition) {
        closePlayer();
        sources.clear();
        sources.addAll(mediaSources);
        // The index goes back to 0 even when resetPosition is false, unlike ExoPlayer, which then
        // keeps the current item and its position.
        index = 0;
        if (resetPosition) {
            pendingSeekMs = 0;
        }
        setState(STATE_IDLE);
    }

    @Override
    public void setMediaSource(MediaSource mediaSource) {
        List<MediaSource> list = new ArrayList<>();
        list.add(mediaSource);
        setMediaSources(list, true);
    }

    /**
     * handleAudioFocus is ignored here, so no audio focus is requested, unlike ExoPlayer, which
     * manages focus when it is true.
     */
    @Override
    public void setAudioAttributes(AudioAttributes attributes, boolean handleAudioFocus) {
        // Applied to the next MediaPlayer that opens a source.
        audioAttributes = attributes.getAudioAttributesV21();
    }

    @Override
    public void prepare() {
        if (sources.isEmpty()) {
            setState(STATE_ENDED);
            return;
        }
        openCurrent();
    }

    private void openCurrent() {
        closePlayer();
        MediaItem item = sources.get(index).getMediaItem();
        MediaPlayer player = new MediaPlayer();
        mediaPlayer = player;
        player.setOnPreparedListener(this);
        player.setOnCompletionListener(this);
        player.setOnErrorListener(this);
        try {
            if (audioAttributes != null) {
                player.setAudioAttributes(audioAttributes);
            }
            player.setDataSource(context, item.localConfiguration.uri);
            if (surfaceHolder != null && surfaceHolder.getSurface() != null && surfaceHolder.getSurface().isValid()) {
                player.setDisplay(surfaceHolder);
            }
            setState(STATE_BUFFERING);
            player.prepareAsync();
        } catch (Exception e) {
            fail(new PlaybackException("Source error: " + e.getMessage(), e, PlaybackException.ERROR_CODE_UNSPECIFIED));
        }
    }

    private void closePlayer() {
        prepared = false;
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        if (mp != mediaPlayer) {
            return;
        }
        prepared = true;
        if (pendingSeekMs > 0) {
            mp.seekTo((int) pendingSeekMs);
            pendingSeekMs = 0;
        }
        setState(STATE_READY);
        if (playWhenReady) {
            mp.start();
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        if (mp != mediaPlayer) {
            return;
        }
        if (repeatMode == REPEAT_MODE_ONE || (repeatMode == REPEAT_MODE_ALL && sources.size() == 1)) {
            mp.seekTo(0);
            mp.start();
        } else if (index + 1 < sources.size()) {
            index++;
            openCurrent();
        } else if (repeatMode == REPEAT_MODE_ALL) {
            index = 0;
            openCurrent();
        } else {
            setState(STATE_ENDED);
        }
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        // Only MediaPlayer's IO extra maps to a network code here; every other error becomes
        // ERROR_CODE_UNSPECIFIED, whereas ExoPlayer reports finer codes.
        if (extra == MediaPlayer.MEDIA_ERROR_IO) {
            fail(new PlaybackException("Unable to connect", null, PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_FAILED));
        } else {
            fail(new PlaybackException("MediaPlayer error " + what + "/" + extra, null, PlaybackException.ERROR_CODE_UNSPECIFIED));
        }
        return true;
    }

    private void fail(PlaybackException error) {
        closePlayer();
        setState(STATE_IDLE);
        for (Player.Listener listener : listeners) {
            listener.onPlayerError(error);
        }
    }

    private void setState(int newState) {
        if (newState == state) {
            return;
        }
        state = newState;
        for (Player.Listener listener : listeners) {
            listener.onPlaybackStateChanged(newState);
            listener.onPlayerStateChanged(playWhenReady, newState);
        }
    }

    @Override
    public void setPlayWhenReady(boolean play) {
        if (play == playWhenReady) {
            return;
        }
        playWhenReady = play;
        if (prepared && state == STATE_READY) {
            if (play) {
                mediaPlayer.start();
            } else if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
            }
        }
        for (Player.Listener listener : listeners) {
            listener.onPlayWhenReadyChanged(play, PLAY_WHEN_READY_CHANGE_REASON_USER_REQUEST);
            listener.onPlayerStateChanged(play, state);
        }
    }

    @Override
    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    @Override
    public int getPlaybackState() {
        return state;
    }

    @Override
    public void setRepeatMode(int mode) {
        repeatMode = mode;
    }

    @Override
    public void seekTo(long positionMs) {
        if (!prepared) {
            pendingSeekMs = positionMs;
            return;
        }
        mediaPlayer.seekTo((int) positionMs);
        if (state == STATE_ENDED) {
            setState(STATE_READY);
            if (playWhenReady) {
                mediaPlayer.start();
            }
        }
    }

    @Override
    public long getCurrentPosition() {
        return prepared ? mediaPlayer.getCurrentPosition() : pendingSeekMs;
    }

    /** Stops playback and frees the MediaPlayer; the sources stay, and prepare() starts again. */
    @Override
    public void stop() {
        closePlayer();
        setState(STATE_IDLE);
    }

    @Override
    public void release() {
        closePlayer();
        setVideoSurfaceHolder(null);
        listeners.clear();
        state = STATE_IDLE;
    }

    @Override
    public void setVideoSurfaceView(SurfaceView surfaceView) {
        setVideoSurfaceHolder(surfaceView == null ? null : surfaceView.getHolder());
    }

    @Override
    public void clearVideoSurfaceView(SurfaceView surfaceView) {
        if (surfaceView != null && surfaceView.getHolder() == surfaceHolder) {
            setVideoSurfaceHolder(null);
        }
    }

    private void setVideoSurfaceHolder(SurfaceHolder holder) {
        if (surfaceHolder != null) {
            surfaceHolder.removeCallback(this);
        }
        surfaceHolder = holder;
        if (holder != null) {
            holder.addCallback(this);
        }
        if (mediaPlayer != null) {
            boolean valid = holder != null && holder.getSurface() != null && holder.getSurface().isValid();
            mediaPlayer.setDisplay(valid ? holder : null);
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (mediaPlayer != null) {
            mediaPlayer.setDisplay(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (mediaPlayer != null) {
            mediaPlayer.setDisplay(null);
        }
    }
}
