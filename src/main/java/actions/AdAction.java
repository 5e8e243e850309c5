package actions;

/**
 * Actions an ad reports once done.
 */
public enum AdAction {
    DEEP_LINK
}
