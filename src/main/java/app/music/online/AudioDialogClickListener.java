/*
 * Click handler for the online player dialog's buttons, switching on the int given at
 * construction. Mode 0 pauses any playback, closes the dialog and finishes the host activity with
 * RESULT_OK and a "type" extra of "audio". Any other mode resets the fragment's player and only
 * closes the dialog, leaving the activity open.
 */
package app.music.online;

import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;

import app.slideshow.data.AppState;

import ph.talrolor.photoslideshowwithmusic.act.ThemeCreatingActivity;

public final class AudioDialogClickListener implements View.OnClickListener {
    public final int i;
    public final OnlineMusicFragment fragment;

    @Override
    public final void onClick(View view) {
        int i = this.i;
        OnlineMusicFragment fragment = this.fragment;
        switch (i) {
            case 0:
                MediaPlayer mediaPlayer = fragment.mediaPlayer;
                if (mediaPlayer != null) {
                    mediaPlayer.pause();
                }
                fragment.playerDialog.dismiss();
                // The comparison ignores case, so "Theme" also matches; this path needs
                // ThemeCreatingActivity.instance to be set whenever the screen is theme.
                if (AppState.currentScreen.equalsIgnoreCase("theme")) {
                    ThemeCreatingActivity.instance.doNotTrigger = true;
                }
                Intent intent = new Intent();
                intent.putExtra("type", "audio");
                fragment.requireActivity().setResult(-1, intent);
                fragment.requireActivity().finish();
                return;
            default:
                // Unlike mode 0, this path uses mediaPlayer with no null check, so a player must
                // already exist.
                fragment.mediaPlayer.reset();
                fragment.mediaPlayer.reset();
                fragment.playerDialog.dismiss();
                return;
        }
    }

    public AudioDialogClickListener(OnlineMusicFragment fragment, int i) {
        this.i = i;
        this.fragment = fragment;
    }
}
