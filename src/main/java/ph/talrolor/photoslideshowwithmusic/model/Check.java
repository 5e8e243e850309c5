/*
 * Receives the object under the "check" key of a FirebaseModel response and exposes its app name,
 * version, package and update fields. Text fields stay String, while version_code, is_new_app and
 * force_update are boxed Integer, so any of them can be null when the key is absent.
 */
package ph.talrolor.photoslideshowwithmusic.model;

import com.google.gson.annotations.SerializedName;

public class Check {

    @SerializedName("appname")
    private String appname;
    /**
     * Being an Integer, this is null when "version_code" is absent, and unboxing it into an int
     * would then throw NullPointerException.
     */
    @SerializedName("version_code")
    private Integer versionCode;
    @SerializedName("version_name")
    private String versionName;
    @SerializedName("package")
    private String _package;
    /**
     * is_new_app and force_update arrive as numbers, not booleans, so callers compare them against
     * integer values.
     */
    @SerializedName("is_new_app")
    private Integer isNewApp;
    @SerializedName("new_app_link")
    private String newAppLink;
    @SerializedName("new_app_name")
    private String newAppName;
    @SerializedName("force_update")
    private Integer forceUpdate;
    @SerializedName("update_message")
    private String updateMessage;

    public String getAppname() {
        return appname;
    }

    public void setAppname(String appname) {
        this.appname = appname;
    }

    public Integer getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(Integer versionCode) {
        this.versionCode = versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getPackage() {
        return _package;
    }

    public void setPackage(String _package) {
        this._package = _package;
    }

    public Integer getIsNewApp() {
        return isNewApp;
    }

    public void setIsNewApp(Integer isNewApp) {
        this.isNewApp = isNewApp;
    }

    public String getNewAppLink() {
        return newAppLink;
    }

    public void setNewAppLink(String newAppLink) {
        this.newAppLink = newAppLink;
    }

    public String getNewAppName() {
        return newAppName;
    }

    public void setNewAppName(String newAppName) {
        this.newAppName = newAppName;
    }

    public Integer getForceUpdate() {
        return forceUpdate;
    }

    public void setForceUpdate(Integer forceUpdate) {
        this.forceUpdate = forceUpdate;
    }

    public String getUpdateMessage() {
        return updateMessage;
    }

    public void setUpdateMessage(String updateMessage) {
        this.updateMessage = updateMessage;
    }

}
