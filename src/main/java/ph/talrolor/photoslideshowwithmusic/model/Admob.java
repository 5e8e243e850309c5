/*
 * Holds a flat set of string values that Gson reads from a JSON object, one field per key, grouped
 * by the key prefixes Inter_, Native_, Banner_ and Reward_. MainAds reaches it through its "Admob"
 * key, so these values are only filled when that key is present. Callers read a value through its
 * getter after deserialization. They can also overwrite it in code through the matching setter.
 */
package ph.talrolor.photoslideshowwithmusic.model;

import com.google.gson.annotations.SerializedName;

public class Admob {

    /**
     * Gson matches the JSON key exactly, case included, and fills the private field directly by
     * reflection rather than through the setter; a key missing from the JSON leaves its field
     * null.
     */
    @SerializedName("Inter_TapToSelect")
    private String interTapToSelect;
    @SerializedName("Inter_Swap")
    private String interSwap;
    @SerializedName("Inter_ClickHome")
    private String interClickHome;

    /**
     * These keys mix casing, for example "Native_Home" beside "Native_language", so a JSON key
     * spelled "Native_Language" would not match and nativeLanguage would stay null.
     */
    @SerializedName("Native_Use")
    private String nativeUse;
    @SerializedName("Native_Selected")
    private String nativeSelected;
    @SerializedName("Native_Swap")
    private String nativeSwap;
    @SerializedName("Native_MyCreation")
    private String nativeMyCreation;
    @SerializedName("Native_ShareVideo")
    private String nativeShareVideo;
    @SerializedName("Native_ViewVideo")
    private String nativeViewVideo;
    @SerializedName("Native_Crop")
    private String nativeCrop;
    @SerializedName("Native_Album")
    private String nativeAlbum;
    @SerializedName("Native_Home")
    private String nativeHome;
    @SerializedName("Native_Onboarding")
    private String nativeOnboarding;
    @SerializedName("Native_language")
    private String nativeLanguage;
    /**
     * This key is separate from "Native_language"; each fills only its own field, and neither
     * falls back to the other when empty.
     */
    @SerializedName("Native_language_high")
    private String nativeLanguageHigh;

    /**
     * These two values come from their own keys and are independent of the Native_ group above.
     */
    @SerializedName("Banner_Slideshow")
    private String bannerSlideshow;
    @SerializedName("Banner_StoryMaker")
    private String bannerStoryMaker;

    /**
     * This is the only value in the class read from a key with the Reward_ prefix.
     */
    @SerializedName("Reward_Watermark")
    private String rewardWatermark;



    /**
     * None of the getters checks for null, so callers must handle a value that was missing from
     * the JSON.
     */
    public String getInterTapToSelect() {
        return interTapToSelect;
    }

    /**
     * The setters change only this instance and have no effect on the JSON it was read from.
     */
    public void setInterTapToSelect(String interTapToSelect) {
        this.interTapToSelect = interTapToSelect;
    }

    public String getInterSwap() {
        return interSwap;
    }

    public void setInterSwap(String interSwap) {
        this.interSwap = interSwap;
    }

    public String getInterClickHome() {
        return interClickHome;
    }

    public void setInterClickHome(String interClickHome) {
        this.interClickHome = interClickHome;
    }

    public String getNativeUse() {
        return nativeUse;
    }

    public void setNativeUse(String nativeUse) {
        this.nativeUse = nativeUse;
    }

    public String getNativeSelected() {
        return nativeSelected;
    }

    public void setNativeSelected(String nativeSelected) {
        this.nativeSelected = nativeSelected;
    }

    public String getNativeSwap() {
        return nativeSwap;
    }

    public void setNativeSwap(String nativeSwap) {
        this.nativeSwap = nativeSwap;
    }

    public String getNativeMyCreation() {
        return nativeMyCreation;
    }

    public void setNativeMyCreation(String nativeMyCreation) {
        this.nativeMyCreation = nativeMyCreation;
    }

    public String getNativeShareVideo() {
        return nativeShareVideo;
    }

    public void setNativeShareVideo(String nativeShareVideo) {
        this.nativeShareVideo = nativeShareVideo;
    }

    public String getNativeViewVideo() {
        return nativeViewVideo;
    }

    public void setNativeViewVideo(String nativeViewVideo) {
        this.nativeViewVideo = nativeViewVideo;
    }

    public String getNativeCrop() {
        return nativeCrop;
    }

    public void setNativeCrop(String nativeCrop) {
        this.nativeCrop = nativeCrop;
    }

    public String getNativeAlbum() {
        return nativeAlbum;
    }

    public void setNativeAlbum(String nativeAlbum) {
        this.nativeAlbum = nativeAlbum;
    }

    public String getNativeHome() {
        return nativeHome;
    }

    public void setNativeHome(String nativeHome) {
        this.nativeHome = nativeHome;
    }

    public String getNativeOnboarding() {
        return nativeOnboarding;
    }

    public void setNativeOnboarding(String nativeOnboarding) {
        this.nativeOnboarding = nativeOnboarding;
    }

    public String getNativeLanguage() {
        return nativeLanguage;
    }

    public void setNativeLanguage(String nativeLanguage) {
        this.nativeLanguage = nativeLanguage;
    }

    public String getNativeLanguageHigh() {
        return nativeLanguageHigh;
    }

    public void setNativeLanguageHigh(String nativeLanguageHigh) {
        this.nativeLanguageHigh = nativeLanguageHigh;
    }

    public String getBannerSlideshow() {
        return bannerSlideshow;
    }

    public void setBannerSlideshow(String bannerSlideshow) {
        this.bannerSlideshow = bannerSlideshow;
    }

    public String getBannerStoryMaker() {
        return bannerStoryMaker;
    }

    public void setBannerStoryMaker(String bannerStoryMaker) {
        this.bannerStoryMaker = bannerStoryMaker;
    }

    public String getRewardWatermark() {
        return rewardWatermark;
    }

    public void setRewardWatermark(String rewardWatermark) {
        this.rewardWatermark = rewardWatermark;
    }
}
