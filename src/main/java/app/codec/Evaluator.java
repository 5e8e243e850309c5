/*
 * Declares a single test that turns five int arguments into a boolean.
 */
package app.codec;

public interface Evaluator {
    boolean evaluate(int first, int second, int third, int fourth, int fifth);
}
