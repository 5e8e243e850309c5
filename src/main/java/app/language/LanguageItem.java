/*
 * One language option with its code, display name and flag drawable id, plus a selected flag that
 * starts out false.
 */
package app.language;

public final class LanguageItem {
    public final String code;
    public final String name;
    public final int flagRes;
    public boolean selected;

    public LanguageItem(String code, String name, int flagRes) {
        this.code = code;
        this.name = name;
        this.flagRes = flagRes;
        this.selected = false;
    }
}
