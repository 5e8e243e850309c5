/*
 * Reports the music stream's volume to a delegate as a fraction from 0 to 1, worked out by the
 * calculator. a() reads and reports the current fraction, then watches every Settings.System entry
 * for changes. Each onChange works the fraction out again and reports it only when it differs from
 * the last one. b() removes the watch that a() set up.
 */
package com.iab.omid.library.bytedance2.a;

import android.content.Context;
import android.database.ContentObserver;
import android.media.AudioManager;
import android.os.Handler;
import android.provider.Settings;

/**
 * Watches the system settings for a change of the media volume and tells the delegate the new
 * fraction. a starts watching, b stops.
 */
public final class d_2 extends ContentObserver {
    private final Context context;
    private final AudioManager audioManager;
    private final a_2 calculator;
    private final c delegate;
    /**
     * The last fraction reported, so a change to an unrelated setting doesn't reach the delegate
     * again.
     */
    private float volume;

    public d_2(Handler handler, Context context, a_2 calculator, c delegate) {
        super(handler);
        this.context = context;
        this.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        this.calculator = calculator;
        this.delegate = delegate;
    }

    private float currentVolume() {
        return calculator.a(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC),
                audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
    }

    public void a() {
        // Reporting before registering gives the delegate a starting value even when no setting
        // ever changes.
        volume = currentVolume();
        delegate.a(volume);
        context.getContentResolver().registerContentObserver(Settings.System.CONTENT_URI, true, this);
    }

    public void b() {
        context.getContentResolver().unregisterContentObserver(this);
    }

    @Override
    public void onChange(boolean selfChange) {
        float current = currentVolume();
        if (current != volume) {
            volume = current;
            delegate.a(current);
        }
    }
}
