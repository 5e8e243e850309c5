/*
 * Maps a JSON response with an error flag, a message and a list of CategoryDataModel entries under
 * "category", with getters and setters for each.
 */
package ph.talrolor.photoslideshowwithmusic.model;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class MasterCategoryDataModel {

    @SerializedName("error")
    private Boolean error;
    @SerializedName("message")
    private String message;
    /**
     * Starts null and stays null if the JSON has no "category" key, so getCategory can return null
     * rather than an empty list.
     */
    @SerializedName("category")
    private ArrayList<CategoryDataModel> category = null;

    public ArrayList<CategoryDataModel> getCategory() {
        return category;
    }

    /**
     * Returns null, not false, when the response carries no "error" key.
     */
    public Boolean getError() { return error; }

    public String getMessage() { return message; }

    public void setCategory(ArrayList<CategoryDataModel> category) {
        this.category = category;
    }

    public void setError(Boolean error) { this.error = error; }

    public void setMessage(String message) { this.message = message; }
}
