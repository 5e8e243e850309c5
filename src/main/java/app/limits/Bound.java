/*
 * Two constants, MIN and MAX, with no fields or behaviour of their own.
 */
package app.limits;

public enum Bound {
    MIN,
    MAX;
}
