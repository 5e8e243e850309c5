package com.vungle.warren;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.JsonObject;

import com.vungle.warren.utility.g_2;

import app.ads2.AdBridge;

import ph.talrolor.photoslideshowwithmusic.act.ImagePickerActivity;
import ph.talrolor.photoslideshowwithmusic.act.ThemeImagePickerActivity;
import ph.talrolor.photoslideshowwithmusic.act.ThemePlayerViewActivity;
import hc.SlideListController;
import ph.talrolor.photoslideshowwithmusic.imagepicker.features.ImagePickerConfig;
import ph.talrolor.photoslideshowwithmusic.imagepicker.features.common.BaseConfig;
import sessionevents.SessionEvent;

import java.util.ArrayList;

/**
 * Builder of the gallery picker (the package name is the obfuscator's): new f_2(activity), then
 * set the fields of the ImagePickerConfig in e, then s(requestCode) opens the picker.
 * Two more roles share the class: kind 10 builds a session log event in e (r, f, g); kind 20 is
 * the picker presenter's (owner) listener for a camera capture made under config (o).
 */
public final class f_2 {
    private static final g_2 RESULT = new g_2();

    public final Activity activity;
    // The ImagePickerConfig being built.
    public Object e;
    public final Object owner;
    public final Object config;

    public f_2(Activity activity) {
        this.activity = activity;
        this.owner = null;
        this.config = null;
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
        if (activity instanceof ThemePlayerViewActivity) {
            intent.setClass(activity, ThemeImagePickerActivity.class);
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

    public f_2(int kind) {
        this(null, null, kind);
        this.e = new JsonObject();
    }

    public f_2(Object owner, Object config, int kind) {
        this.activity = null;
        this.owner = owner;
        this.config = config;
    }

    /** Kind 10: the event logged. */
    public f_2 r(SessionEvent event) {
        ((JsonObject) e).addProperty("event", event.name());
        return this;
    }

    /** Kind 10: one attribute of the event. */
    public f_2 f(int attribute, boolean value) {
        ((JsonObject) e).addProperty(String.valueOf(attribute), value);
        return this;
    }

    public JsonObject g() {
        return (JsonObject) e;
    }

    /**
     * Kind 20: the captured image (or null when no file was made). Return mode 1 (all) or 2 (camera
     * only) hands it back from the picker at once; otherwise the screen just shows the capture.
     */
    public void o(ArrayList images) {
        // owner is the picker presenter, whose payload is its screen.
        SlideListController screen = (SlideListController) ((AdBridge) owner).payload;
        if (screen == null) {
            return;
        }
        int returnMode = ((BaseConfig) config).returnMode;
        if (returnMode == 1 || returnMode == 2) {
            screen.finishPickImages(images);
        } else {
            screen.showCapturedImage();
        }
    }
}
