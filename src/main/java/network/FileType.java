/*
 * File types with their extensions; toString yields the extension, which NetworkCache.cacheKey
 * puts into file names.
 */
package network;

public enum FileType {

    JSON(".json"),

    ZIP(".zip");

    public final String extension;

    FileType(String extension) {
        this.extension = extension;
    }

    @Override
    public final String toString() {
        return this.extension;
    }
}
