// Stand-in for the Vungle SDK's public API (com.vungle.warren), not served here: com.vungle.warren.AdConfig.
package com.vungle.warren;

public class AdConfig {
    private AdSize adSize;

    public AdSize getAdSize() { return adSize != null ? adSize : AdSize.VUNGLE_DEFAULT; }

    public void setAdSize(AdSize adSize) { this.adSize = adSize; }

    public enum AdSize {
        VUNGLE_MREC(300, 250),
        VUNGLE_DEFAULT(-1, -1),
        BANNER(320, 50),
        BANNER_SHORT(300, 50),
        BANNER_LEADERBOARD(728, 90);

        private final int width;
        private final int height;

        AdSize(int width, int height) {
            this.width = width;
            this.height = height;
        }

        public int getWidth() { return width; }

        public int getHeight() { return height; }

        public static boolean isDefaultAdSize(AdSize size) {
            return size != null && (size == VUNGLE_DEFAULT || size == VUNGLE_MREC);
        }

        public static boolean isNonMrecBannerAdSize(AdSize size) {
            return size == BANNER || size == BANNER_SHORT || size == BANNER_LEADERBOARD;
        }
    }
}
