/*
 * Carries a player activity so a queued UiTask can reach its dialog and download button.
 */
package app.ui2;

import ph.talrolor.photoslideshowwithmusic.act.ThemePlayerViewActivity;

public final class PlayerViewHolder {
    public final ThemePlayerViewActivity activity;

    public PlayerViewHolder(ThemePlayerViewActivity themePlayerViewActivity) {
        this.activity = themePlayerViewActivity;
    }
}
