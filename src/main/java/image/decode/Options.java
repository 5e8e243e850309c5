/*
 * Maps Option keys to chosen values, falling back to each option's default, and acts as a cache
 * Key by digesting every entry through its option's updater.
 */
package image.decode;

import androidx.collection.SimpleArrayMap;

import java.security.MessageDigest;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.util.CachedHashCodeArrayMap;

public final class Options implements Key {

    public final CachedHashCodeArrayMap values = new CachedHashCodeArrayMap();

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        // Walks entries by index in the map's storage order, so the digest follows that order.
        for (int i = 0; i < values.size(); i++) {
            Option option = (Option) values.keyAt(i);
            Object value = values.valueAt(i);
            KeyUpdater updater = option.updater;
            // key bytes are computed lazily and cached on the option
            if (option.keyBytes == null) {
                option.keyBytes = option.key.getBytes(Key.CHARSET);
            }
            updater.update(option.keyBytes, value, messageDigest);
        }
    }

    public final Object get(Option option) {
        SimpleArrayMap map = values;
        // containsKey is checked first so an entry explicitly set to null returns null instead of
        // the default.
        if (map.containsKey(option)) {
            return map.get(option);
        }
        return option.value;
    }

    @Override
    public final boolean equals(Object o) {
        if ((o instanceof Options)) {
            // Compares the maps entry by entry, and Option equality is by key only.
            return this.values.equals(((Options) o).values);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.values.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("Options{values=");
        builder.append(this.values);
        builder.append('}');
        return builder.toString();
    }

}
