// Stand-in for an internal of the Facebook SDK (not served here): one entry of a settings table.
package com.facebook;

/**
 * One entry of a fixed-length table of the Facebook SDK's settings.
 */
public final class p_2 {
    public final String key;
    public final String value;

    public p_2(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
