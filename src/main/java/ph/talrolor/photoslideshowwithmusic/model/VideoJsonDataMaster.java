/*
 * Holds a name, a video path and two JSONArray values passed in through the constructor. Getters
 * are provided for the video path and both arrays.
 */
package ph.talrolor.photoslideshowwithmusic.model;

import org.json.JSONArray;

public class VideoJsonDataMaster {

    private String Name;
    private String VideoPath;
    /**
     * Stores the JSONArray references passed to the constructor.
     */
    private JSONArray PreFix;
    private JSONArray PostFix;

    public VideoJsonDataMaster(String name, String videoPath, JSONArray preFix, JSONArray postFix) {
        Name = name;
        VideoPath = videoPath;
        PreFix = preFix;
        PostFix = postFix;
    }

    /**
     * There is no getter for Name, so it is readable only inside this class.
     */
    public JSONArray getPostFix() {
        return PostFix;
    }

    public JSONArray getPreFix() {
        return PreFix;
    }

    public String getVideoPath() {
        return VideoPath;
    }
}
