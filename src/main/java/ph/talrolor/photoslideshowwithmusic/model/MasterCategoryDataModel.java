package ph.talrolor.photoslideshowwithmusic.model;

import java.util.ArrayList;

import u6.b_2;

public class MasterCategoryDataModel {

    @b_2("error")
    private Boolean error;
    @b_2("message")
    private String message;
    /**
     * This list starts out null. The getter returns null until setCategory runs, unlike themes in
     * MasterTemplateDataModel.
     */
    @b_2("category")
    private ArrayList<CategoryDataModel> category = null;

    public ArrayList<CategoryDataModel> getCategory() {
        return category;
    }

    public Boolean getError() { return error; }

    public String getMessage() { return message; }

    public void setCategory(ArrayList<CategoryDataModel> category) {
        this.category = category;
    }

    public void setError(Boolean error) { this.error = error; }

    public void setMessage(String message) { this.message = message; }
}
