package ph.talrolor.photoslideshowwithmusic.model;

import org.json.JSONArray;

/**
 * One photo slot of a theme template (python.json "images" entry): the template's own image, its
 * size, the command parts around it, and the photo the user picked for it (null until picked).
 */
public class ImageJsonDataMaster {
    public final String name;
    public final int w;
    public final int h;
    private final String imagePath;
    private final JSONArray prefix;
    private final JSONArray postfix;
    private String selectedPath;

    public ImageJsonDataMaster(String name, int w, int h, String imagePath, JSONArray prefix, JSONArray postfix) {
        this.name = name;
        this.w = w;
        this.h = h;
        this.imagePath = imagePath;
        this.prefix = prefix;
        this.postfix = postfix;
    }

    public String getImagePath() { return imagePath; }

    public JSONArray getPrefix() { return prefix; }

    public JSONArray getPostfix() { return postfix; }

    public String getSelectedPath() { return selectedPath; }

    public void setSelectedPath(String selectedPath) { this.selectedPath = selectedPath; }
}
