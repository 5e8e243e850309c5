/*
 * Maps a JSON response with an error flag, a message and a list of TemplateDataModel entries under
 * "themes". The list is exposed only through its getter.
 */
package ph.talrolor.photoslideshowwithmusic.model;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class MasterTemplateDataModel {

    @SerializedName("error")
    private Boolean error;
    @SerializedName("message")
    private String message;
    /**
     * Starts as an empty list, so a response without a "themes" key gives an empty list rather
     * than null.
     */
    @SerializedName("themes")
    private ArrayList<TemplateDataModel> themes = new ArrayList<>();

    public Boolean getError() { return error; }

    public String getMessage() { return message; }

    /**
     * Returns the live list rather than a copy, and there is no setter, so callers change it in
     * place.
     */
    public ArrayList<TemplateDataModel> getThemes() { return themes; }

    public void setError(Boolean error) { this.error = error; }

    public void setMessage(String message) { this.message = message; }
}
