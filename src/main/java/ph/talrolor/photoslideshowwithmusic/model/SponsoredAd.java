package ph.talrolor.photoslideshowwithmusic.model;

import u6.b_2;

/**
 * Every field is a String that stays null until set, so check each getter result before using it.
 */
public class SponsoredAd {

    @b_2("AdBannerUrl")
    private String adBannerUrl;
    @b_2("AdLogoUrl")
    private String adLogoUrl;
    @b_2("AdNativeUrl")
    private String adNativeUrl;
    @b_2("AdTitle")
    private String adTitle;

    public String getAdBannerUrl() {
        return adBannerUrl;
    }

    public void setAdBannerUrl(String adBannerUrl) {
        this.adBannerUrl = adBannerUrl;
    }

    public String getAdLogoUrl() {
        return adLogoUrl;
    }

    public void setAdLogoUrl(String adLogoUrl) {
        this.adLogoUrl = adLogoUrl;
    }

    public String getAdNativeUrl() {
        return adNativeUrl;
    }

    public void setAdNativeUrl(String adNativeUrl) {
        this.adNativeUrl = adNativeUrl;
    }

    public String getAdTitle() {
        return adTitle;
    }

    public void setAdTitle(String adTitle) {
        this.adTitle = adTitle;
    }

}
