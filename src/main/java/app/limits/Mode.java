/*
 * Single-constant enum holding only MIN, with no fields or methods.
 */
package app.limits;

public enum Mode {
    MIN;
}
