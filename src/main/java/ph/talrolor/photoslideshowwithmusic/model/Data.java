package ph.talrolor.photoslideshowwithmusic.model;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

/**
 * The "Data" object of the get-frames response: the online song list.
 */
public class Data {
    @SerializedName("musics")
    public ArrayList<Music> musics;
}
