package ph.talrolor.photoslideshowwithmusic.model;

import java.util.ArrayList;

import u6.b_2;

public class MasterTemplateDataModel {

    @b_2("error")
    private Boolean error;
    @b_2("message")
    private String message;
    /**
     * This list starts as an empty list rather than null. There is no setter, so callers change
     * the returned list in place.
     */
    @b_2("themes")
    private ArrayList<TemplateDataModel> themes = new ArrayList<>();

    public Boolean getError() { return error; }

    public String getMessage() { return message; }

    public ArrayList<TemplateDataModel> getThemes() { return themes; }

    public void setError(Boolean error) { this.error = error; }

    public void setMessage(String message) { this.message = message; }
}
