package models;

/**
 * One row of the editor's font and sticker lists. name is the asset file name under "Font/",
 * imageData the PNG bytes of a sticker; the flags are the strings "true" or "false".
 */
public final class FontEntry {
    public String name;
    public String enabled;
    public String selected;
    public byte[] imageData;
}
