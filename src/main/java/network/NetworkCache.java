/*
 * Stores downloaded data as files in a cache directory, naming each file from its URL, file type
 * and a temporary marker. cacheKey derives the name, getNetworkCacheDir makes sure the directory
 * exists, and writeToCache copies a stream into a file there.
 */
package network;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class NetworkCache {
    public final y.c owner;

    public NetworkCache(y.c compositeDisposable) {
        this.owner = compositeDisposable;
    }

    public static String cacheKey(String url, FileType extension, boolean isTemp) {
        String extension2 = extension.toString();
        if (isTemp) {
            extension2 = android.support.v4.media.a_2.g(".temp", extension2);
        }

        String filename = url.replaceAll("\\W+", "");
        // longer keys are replaced by their MD5 hash
        int maxLength = 242 - extension2.length();
        if (filename.length() > maxLength) {
            MessageDigest md;
            try {
                md = MessageDigest.getInstance("MD5");
            } catch (NoSuchAlgorithmException e) {
                // Without MD5, the long name is cut to the maximum length instead.
                filename = filename.substring(0, maxLength);
                return android.support.v4.media.a_2.h("lottie_cache_", filename, extension2);
            }

            byte[] digest = md.digest(filename.getBytes());
            StringBuilder sb = new StringBuilder();

            for (byte b : digest) {
                sb.append(String.format("%02x", b));
            }

            filename = sb.toString();
        }

        return android.support.v4.media.a_2.h("lottie_cache_", filename, extension2);
    }

    public final File getNetworkCacheDir() {
        File file = new File(this.owner.d.getCacheDir(), "lottie_network_cache");
        // A plain file carrying the directory's name is deleted so the directory can be created in
        // its place.
        if (file.isFile()) {
            file.delete();
        }

        if (!file.exists()) {
            file.mkdirs();
        }

        return file;
    }

    public final File writeToCache(String url, InputStream is, FileType extension) throws IOException {
        // Always written under the temporary name, so the file does not carry the final cache key.
        String filename = cacheKey(url, extension, true);
        File file = new File(this.getNetworkCacheDir(), filename);

        try {
            OutputStream output = new FileOutputStream(file);

            try {
                byte[] buffer = new byte[1024];

                int read;
                while ((read = is.read(buffer)) != -1) {
                    output.write(buffer, 0, read);
                }

                output.flush();
            } finally {
                output.close();
            }
        } finally {
            // Both streams are closed in finally blocks, and the input is closed even when the
            // output file cannot be opened.
            is.close();
        }

        return file;
    }
}
