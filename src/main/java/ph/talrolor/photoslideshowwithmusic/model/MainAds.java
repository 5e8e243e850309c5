/*
 * Maps a JSON object holding several string values, a nested Admob object and a list of
 * SponsoredAd entries. A static instance, MainAds.mainAds, gives every caller one shared object to
 * read and update. Its fields stay null until setters or a replacement assign them.
 */
package ph.talrolor.photoslideshowwithmusic.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class MainAds {

    @SerializedName("appBz")
    private String appBz;
    @SerializedName("moreApp")
    private String moreApp;
    @SerializedName("privacyPolicy")
    private String privacyPolicy;
    /**
     * ov, fc, fd and am are plain strings bound to keys of the same names; they are not parsed
     * further here.
     */
    @SerializedName("ov")
    private String ov;
    @SerializedName("fc")
    private String fc;
    @SerializedName("fd")
    private String fd;
    @SerializedName("am")
    private String am;

    /**
     * Filled from the nested "Admob" object, and null when that key is absent, so callers must
     * check it before calling Admob getters.
     */
    @SerializedName("Admob")
    private Admob admob;
    @SerializedName("zm")
    private String zm;
    /**
     * Each element of the "SponsoredAds" array becomes a SponsoredAd; the list is null, not empty,
     * when the key is missing.
     */
    @SerializedName("SponsoredAds")
    private List<SponsoredAd> sponsoredAds;

    public String getAppBz() {
        return appBz;
    }

    public void setAppBz(String appBz) {
        this.appBz = appBz;
    }

    public String getMoreApp() {
        return moreApp;
    }

    public void setMoreApp(String moreApp) {
        this.moreApp = moreApp;
    }

    public String getPrivacyPolicy() {
        return privacyPolicy;
    }

    public void setPrivacyPolicy(String privacyPolicy) {
        this.privacyPolicy = privacyPolicy;
    }

    public String getOv() {
        return ov;
    }

    public void setOv(String ov) {
        this.ov = ov;
    }

    public String getFc() {
        return fc;
    }

    public void setFc(String fc) {
        this.fc = fc;
    }

    public String getFd() {
        return fd;
    }

    public void setFd(String fd) {
        this.fd = fd;
    }

    public String getAm() {
        return am;
    }

    public void setAm(String am) {
        this.am = am;
    }

    public Admob getAdmob() {
        return admob;
    }

    public void setAdmob(Admob admob) {
        this.admob = admob;
    }

    public String getZm() {
        return zm;
    }

    public void setZm(String zm) {
        this.zm = zm;
    }

    /**
     * The shared instance is created empty when the class loads, so its getters return null until
     * values are set on it or the field is reassigned.
     */
    public static MainAds mainAds = new MainAds();

    public List<SponsoredAd> getSponsoredAds() {
        return sponsoredAds;
    }

    public void setSponsoredAds(List<SponsoredAd> sponsoredAds) {
        this.sponsoredAds = sponsoredAds;
    }
}
