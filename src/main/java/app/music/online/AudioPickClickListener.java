/*
 * Click handler for the two buttons of OfflineMusicFragment's preview dialog, switching on the int
 * given at construction. The fragment gives mode 0 to the add button and mode 1 to the close
 * button. Mode 0 pauses playback and finishes the activity with an audio result; mode 1 stops the
 * player and hides the dialog.
 */
package app.music.online;

import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;

import app.slideshow.data.AppState;

import ph.talrolor.photoslideshowwithmusic.act.ThemeCreatingActivity;

public final class AudioPickClickListener implements View.OnClickListener {
    public final int i;
    public final OfflineMusicFragment fragment;

    @Override
    public final void onClick(View view) {
        int i = this.i;
        OfflineMusicFragment fragment = this.fragment;
        switch (i) {
            case 0:
                MediaPlayer mediaPlayer = fragment.mediaPlayer;
                if (mediaPlayer != null) {
                    mediaPlayer.pause();
                }
                fragment.dialog.dismiss();
                if (AppState.currentScreen.equalsIgnoreCase("theme")) {
                    ThemeCreatingActivity.instance.doNotTrigger = true;
                }
                Intent intent = new Intent();
                intent.putExtra("type", "audio");
                // -1 is Activity.RESULT_OK; the caller reads the "type" extra to tell this audio
                // pick from the "video" pick that VideoPickerFragment returns.
                fragment.requireActivity().setResult(-1, intent);
                fragment.requireActivity().finish();
                return;
            default:
                // reset stops playback and puts the player back in its idle state; the next
                // playMusic call releases it and builds a new one.
                fragment.mediaPlayer.reset();
                fragment.dialog.dismiss();
                return;
        }
    }

    public AudioPickClickListener(OfflineMusicFragment fragment, int i) {
        this.i = i;
        this.fragment = fragment;
    }
}
