/*
 * Maps one entry of a template list read from JSON, with id, title, video and thumbnail URLs,
 * size, flags and zip fields. It implements Serializable so the whole object can go through Java
 * serialization. Its String and Integer fields are all serializable types.
 */
package ph.talrolor.photoslideshowwithmusic.model;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class TemplateDataModel implements Serializable
{
    /**
     * The id is read as a string even if the JSON holds a number.
     */
    @SerializedName("id")
    private String id;
    @SerializedName("title")
    private String title;
    @SerializedName("video_url")
    private String videoUrl;
    @SerializedName("thumb_url")
    private String thumbUrl;
    /**
     * width and height are Integer, so they are null when the keys are missing, and unboxing them
     * would then throw NullPointerException.
     */
    @SerializedName("width")
    private Integer width;
    @SerializedName("height")
    private Integer height;
    /**
     * is_hot and is_new are kept as strings, not booleans, so callers compare the text values.
     */
    @SerializedName("is_hot")
    private String isHot;
    @SerializedName("is_new")
    private String isNew;
    /**
     * zip and zip_url are separate keys and fill separate fields; neither is derived from the
     * other.
     */
    @SerializedName("zip")
    private String zip;
    @SerializedName("zip_url")
    private String zipUrl;

    public String getId() { return id; }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    public Integer getWidth() {
        return width;
    }

    public void setWidth(Integer width) {
        this.width = width;
    }

    public Integer getHeight() {
        return height;
    }

    public void setHeight(Integer height) {
        this.height = height;
    }

    public String getIsHot() {
        return isHot;
    }

    public void setIsHot(String isHot) {
        this.isHot = isHot;
    }

    public String getIsNew() {
        return isNew;
    }

    public void setIsNew(String isNew) {
        this.isNew = isNew;
    }

    public String getZip() {
        return zip;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }

    public String getZipUrl() {
        return zipUrl;
    }

    public void setZipUrl(String zipUrl) {
        this.zipUrl = zipUrl;
    }
}
