package app.albums;

import java.util.ArrayList;

import ph.talrolor.photoslideshowwithmusic.imagepicker.model.Image;

/**
 * A picker folder: its name and the images in it, newest first.
 */
public final class Album {
    public final String name;
    public final ArrayList<Image> images = new ArrayList<>();

    public Album(String name) {
        this.name = name;
    }
}
