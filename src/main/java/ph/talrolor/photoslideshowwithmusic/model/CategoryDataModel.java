package ph.talrolor.photoslideshowwithmusic.model;

import com.google.gson.annotations.SerializedName;

/**
 * One theme category of the get-category response; id is a numeric string.
 */
public class CategoryDataModel {
    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    @SerializedName("image_url")
    private String imageUrl;

    public String getId() { return id; }

    public String getName() { return name; }

    public String getImageUrl() { return imageUrl; }
}
