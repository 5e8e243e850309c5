/*
 * Receiver side of a push stream: onNext gets each value and onComplete marks the end.
 */
package reactive;

public interface Observer2 {

    void onNext(Object value);

    void onComplete();
}
