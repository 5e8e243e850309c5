/*
 * Push-source contract: subscribe registers an Observer2 to receive values and the completion
 * signal.
 */
package reactive;

public interface ObservableSource {

    void subscribe(Observer2 observer);
}
