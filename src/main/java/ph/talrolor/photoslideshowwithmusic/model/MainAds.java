package ph.talrolor.photoslideshowwithmusic.model;

import java.util.List;

import u6.b_2;

/**
 * The fields ov, fc, fd, am and zm are kept as their bare names.
 */
public class MainAds {

    @b_2("appBz")
    private String appBz;
    @b_2("moreApp")
    private String moreApp;
    @b_2("privacyPolicy")
    private String privacyPolicy;
    @b_2("ov")
    private String ov;
    @b_2("fc")
    private String fc;
    @b_2("fd")
    private String fd;
    @b_2("am")
    private String am;

    /**
     * Admob is a nested object that stays null until set.
     */
    @b_2("Admob")
    private Admob admob;
    @b_2("zm")
    private String zm;
    /**
     * The list is stored and returned by reference, and it may be null.
     */
    @b_2("SponsoredAds")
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
     * This is one shared static instance, created when the class loads. A setter call on it
     * changes what every other reader of MainAds.mainAds sees.
     */
    public static MainAds mainAds = new MainAds();

    public List<SponsoredAd> getSponsoredAds() {
        return sponsoredAds;
    }

    public void setSponsoredAds(List<SponsoredAd> sponsoredAds) {
        this.sponsoredAds = sponsoredAds;
    }
}
