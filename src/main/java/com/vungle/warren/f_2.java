package com.vungle.warren;

import android.app.Activity;
import android.content.Intent;

import com.vungle.warren.utility.g_2;

import ph.talrolor.photoslideshowwithmusic.act.ImagePickerActivity;
import ph.talrolor.photoslideshowwithmusic.imagepicker.features.ImagePickerConfig;

/**
 * Builder of the gallery picker (the package name is the obfuscator's): new f_2(activity), then
 * set the fields of the ImagePickerConfig in e, then s(requestCode) opens the picker.
 */
public final class f_2 {
    // Named, not referenced: these theme screens are built with the activities.
    static final String THEME_SCREEN = "ph.talrolor.photoslideshowwithmusic.act.ThemePlayerViewActivity";
    static final String THEME_PICKER = "ph.talrolor.photoslideshowwithmusic.act.ThemeImagePickerActivity";

    private static final g_2 RESULT = new g_2();

    public final Activity activity;
    // The ImagePickerConfig being built.
    public Object e;

    public f_2(Activity activity) {
        this.activity = activity;
        ImagePickerConfig config = new ImagePickerConfig();
        config.folderTitle = "Folder";
        config.imageTitle = "Tap an image to select";
        this.e = config;
    }

    /**
     * The picker's result holder, shared by every picker run.
     */
    public static g_2 i() {
        return RESULT;
    }

    /**
     * Multiple choice (up to config.limit images).
     */
    public f_2 m() {
        ((ImagePickerConfig) e).mode = ImagePickerConfig.MODE_MULTIPLE;
        return this;
    }

    /**
     * Return mode "all": the picker finishes the job itself once the user is done.
     */
    public f_2 j() {
        ((ImagePickerConfig) e).returnMode = 1;
        return this;
    }

    public Intent getIntent() {
        Intent intent = new Intent();
        // A theme's slots are filled by the theme picker; every other screen uses the gallery
        // picker, which returns to the screen that opened it.
        if (THEME_SCREEN.equals(activity.getClass().getName())) {
            intent.setClassName(activity, THEME_PICKER);
        } else {
            intent.setClass(activity, ImagePickerActivity.class);
            intent.putExtra(ImagePickerActivity.EXTRA_CALLER, activity.getClass().getName());
        }
        intent.putExtra(ImagePickerConfig.class.getSimpleName(), (ImagePickerConfig) e);
        return intent;
    }

    public void s(int requestCode) {
        activity.startActivityForResult(getIntent(), requestCode);
    }
}
