// Stand-in for AdColony (adcolony-sdk and its AdMob mediation adapter), not served here: com.adcolony.sdk.AdColonyAdSize.
package com.adcolony.sdk;

public class AdColonyAdSize {
    private final int width;
    private final int height;

    public AdColonyAdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() { return width; }

    public int getHeight() { return height; }
}
