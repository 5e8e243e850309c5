package com.vungle.warren.model;

/**
 * A placement (obfuscated name): b auto-cached, c header-bidding enabled, d the time before which
 * it is not played (ms).
 */
public class l_2 extends Placement {
    public boolean autoCached;
    public boolean headerBidding;
    public long d;

    public boolean b() {
        return autoCached;
    }

    public boolean c() {
        return headerBidding;
    }
}
