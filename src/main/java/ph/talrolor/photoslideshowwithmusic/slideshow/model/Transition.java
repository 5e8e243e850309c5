/*
 * Holds one transition entry mapped by Gson. The JSON keys "name", "id" and "isPremium" fill the
 * three fields, toString shows the name and id, and the premium flag is stored as an int.
 */
package ph.talrolor.photoslideshowwithmusic.slideshow.model;

import android.support.v4.media.a_2;

import com.google.gson.annotations.SerializedName;

public class Transition {
    @SerializedName("name")
    public String mName;

    @SerializedName("id")
    public int mId;

    @SerializedName("isPremium")
    public int mIsPremium;


    @Override
    public String toString() {
        return a_2.j(new StringBuilder("Transition{mName='").append(mName).append("', mId="), mId, '}');
    }

    public int getIsPremium() {
        return mIsPremium;
    }

    public void setIsPremium(int mIsPremium) {
        this.mIsPremium = mIsPremium;
    }
}
