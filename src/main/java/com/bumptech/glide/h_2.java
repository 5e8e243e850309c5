package com.bumptech.glide;

import java.util.List;
import java.util.Map;

/**
 * A failed download (the download library's error, not Glide's): a holds the server's response
 * headers when the server answered with an error status.
 */
public final class h_2 {
    public Map<String, List<String>> a;
}
