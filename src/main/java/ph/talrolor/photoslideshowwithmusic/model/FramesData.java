package ph.talrolor.photoslideshowwithmusic.model;

import u6.b_2;

/**
 * The fields have no setters and are set only through the constructor.
 */
public class FramesData {
    @b_2("error")
    private Boolean error;
    @b_2("message")
    private String message;
    @b_2("path")
    private String path;
    @b_2("Data")
    private Data data;

    public FramesData(Boolean error, String message, String path, Data data) {
        this.error = error;
        this.message = message;
        this.data = data;
        this.path = path;
    }

    public Boolean getError() { return error; }

    public String getMessage() { return message; }

    public String getPath() { return path; }

    /**
     * This getter returns the data field.
     */
    public Data getUser() { return data; }
}
