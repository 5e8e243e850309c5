/*
 * Rebuilds an immutable list from a list of Bundles, turning each one in order through the
 * creator's fromBundle, so the result keeps the input's order and length.
 */
package sb;

import android.os.Bundle;

import com.google.common.collect.ImmutableList;

import java.util.List;

import y3.FrameTexture;

/**
 * Rebuilds lists of Bundleables from their Bundles.
 */
public final class Logger {
    private Logger() {
    }

    public static ImmutableList fromBundleList(FrameTexture creator, List bundles) {
        ImmutableList.Builder builder = ImmutableList.builder();
        for (Object bundle : bundles) {
            // Each element must be a Bundle, and any other type throws ClassCastException.
            builder.add(creator.fromBundle((Bundle) bundle));
        }
        return builder.build();
    }
}
