package app.language;

/**
 * The screen that LanguageAdapter's rows report a chosen language to.
 */
public interface LanguageSelectListener {
}
