package hc;

import android.content.Intent;

/**
 * What the picker fragment (FrameSource) tells the activity that hosts it.
 */
public interface CategoryAdapter {
    /**
     * The title to show, with the number of images selected so far.
     */
    void updateTitle(int selectedCount, String title);

    /**
     * Picking was given up.
     */
    void cancel();

    /**
     * The user is done; the result holds the picked images (FrameSource.EXTRA_SELECTED_IMAGES).
     */
    void onPickFinished(Intent result);
}
