/*
 * Wraps a JSON response holding an error flag, a message and a nested "check" object that Gson
 * turns into a Check instance.
 */
package ph.talrolor.photoslideshowwithmusic.model;

import com.google.gson.annotations.SerializedName;

public class FirebaseModel {

    /**
     * A Boolean rather than a boolean, so it reads as null, not false, when the key is missing.
     */
    @SerializedName("error")
    private Boolean error;
    @SerializedName("message")
    private String message;
    /**
     * Stays null when the response has no "check" key.
     */
    @SerializedName("check")
    private Check check;

    public Boolean getError() {
        return error;
    }

    public void setError(Boolean error) {
        this.error = error;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Check getCheck() {
        return check;
    }

    public void setCheck(Check check) {
        this.check = check;
    }

}
