package ph.talrolor.photoslideshowwithmusic.model;

import u6.b_2;

/**
 * This wrapper nests one Check object. error is a boxed Boolean that may be null.
 */
public class FirebaseModel {

    @b_2("error")
    private Boolean error;
    @b_2("message")
    private String message;
    @b_2("check")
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
