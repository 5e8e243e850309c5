/*
 * Holds a JSON response with an error flag, a message, a path and a nested "Data" object, set once
 * through the constructor and exposed only by getters.
 */
package ph.talrolor.photoslideshowwithmusic.model;

import com.google.gson.annotations.SerializedName;

public class FramesData {
    @SerializedName("error")
    private Boolean error;
    @SerializedName("message")
    private String message;
    @SerializedName("path")
    private String path;
    /**
     * The capital-D key "Data" fills this field, which getUser returns.
     */
    @SerializedName("Data")
    private Data data;

    /**
     * The constructor's assignment order does not matter; each argument goes to its own field.
     */
    public FramesData(Boolean error, String message, String path, Data data) {
        this.error = error;
        this.message = message;
        this.data = data;
        this.path = path;
    }

    public Boolean getError() { return error; }

    public String getMessage() { return message; }

    public String getPath() { return path; }

    public Data getUser() { return data; }
}
