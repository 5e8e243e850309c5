package common;

/**
 * The default kind of ObjectHolder's type-20 entries.
 */
public enum Defaults {
    NONE
}
