/*
 * Named option with a default value and a KeyUpdater; identity is the key string alone, and key
 * bytes are cached for digesting.
 */
package image.decode;

import android.text.TextUtils;

import keys.EmptyKeyUpdater;

public final class Option {

    public static final EmptyKeyUpdater EMPTY_UPDATER = new EmptyKeyUpdater();
    public final KeyUpdater updater;
    /**
     * Filled lazily by Options.updateDiskCacheKey; volatile so the cached bytes become visible to
     * other threads.
     */
    public volatile byte[] keyBytes;
    public final Object value;
    public final String key;

    public Option(String key1, Object value1, KeyUpdater updater1) {
        if (TextUtils.isEmpty(key1)) {
            throw new IllegalArgumentException("Must not be null or empty");
        }
        key = key1;
        value = value1;
        updater = updater1;
    }

    @Override
    public final boolean equals(Object o) {
        if ((o instanceof Option)) {
            Option other = (Option) o;
            // Value and updater are ignored, so two options with the same key count as one map
            // entry.
            return key.equals(other.key);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return key.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("Option{key='");
        builder.append(key);
        builder.append('\'');
        builder.append('}');
        return builder.toString();
    }

    /**
     * Pairs the default with the shared EMPTY_UPDATER; the argument order is value first, then
     * key.
     */
    public static Option of(Object defaultValue, String key) {
        return new Option(key, defaultValue, EMPTY_UPDATER);
    }

}
