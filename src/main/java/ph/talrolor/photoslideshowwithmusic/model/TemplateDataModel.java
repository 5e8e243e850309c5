package ph.talrolor.photoslideshowwithmusic.model;

import java.io.Serializable;

import u6.b_2;

/**
 * This class implements Serializable, and all its fields are String or Integer, which are
 * serializable too.
 */
public class TemplateDataModel implements Serializable
{
    @b_2("id")
    private String id;
    @b_2("title")
    private String title;
    @b_2("video_url")
    private String videoUrl;
    @b_2("thumb_url")
    private String thumbUrl;
    /**
     * width and height are boxed and may be null, so unboxing an unset one throws.
     */
    @b_2("width")
    private Integer width;
    @b_2("height")
    private Integer height;
    /**
     * isHot and isNew hold Strings, not booleans, so compare their contents instead of testing
     * truth.
     */
    @b_2("is_hot")
    private String isHot;
    @b_2("is_new")
    private String isNew;
    /**
     * Both zip and zipUrl are kept, and each can be set on its own.
     */
    @b_2("zip")
    private String zip;
    @b_2("zip_url")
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
