package keys;

import java.security.MessageDigest;

import image.decode.KeyUpdater;

/**
 * The updater of an option that adds nothing to the disk cache key.
 */
public final class EmptyKeyUpdater implements KeyUpdater {
    @Override
    public void update(byte[] keyBytes, Object value, MessageDigest messageDigest) {
    }
}
