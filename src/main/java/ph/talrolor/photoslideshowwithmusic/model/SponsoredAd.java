/*
 * Maps one entry of the "SponsoredAds" array in MainAds, holding three URL strings and a title
 * read from JSON keys.
 */
package ph.talrolor.photoslideshowwithmusic.model;

import com.google.gson.annotations.SerializedName;

public class SponsoredAd {

    /**
     * Keys start with a capital letter, such as "AdBannerUrl", and must match exactly; otherwise
     * the field stays null.
     */
    @SerializedName("AdBannerUrl")
    private String adBannerUrl;
    @SerializedName("AdLogoUrl")
    private String adLogoUrl;
    /**
     * Each URL is kept as a raw string, so nothing here checks its format.
     */
    @SerializedName("AdNativeUrl")
    private String adNativeUrl;
    @SerializedName("AdTitle")
    private String adTitle;

    /**
     * The getters return exactly what was deserialized or last set, which may be null.
     */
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
