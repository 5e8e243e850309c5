package com.vungle.warren.utility;

import java.util.List;

import ph.talrolor.photoslideshowwithmusic.imagepicker.model.Image;

/**
 * The image picker's result holder (one instance, com.vungle.warren.f_2.i(); the package name is
 * the obfuscator's). The screen that opens the picker puts its result listener in e; when the user
 * is done, the picker activity puts itself in c and hands the picked images to e.
 */
public final class g_2 {
    // The ImagePickerActivity that delivered the last result.
    public Object c;
    // The result listener (a Listener); without one the picker returns its result to the caller.
    public Object e;

    /**
     * Receives the images the user picked, in the order they were picked.
     */
    public interface Listener {
        void onImagesPicked(List<Image> images);
    }
}
