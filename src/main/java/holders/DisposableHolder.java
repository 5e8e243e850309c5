package holders;

/**
 * Marks a container of disposables, as RxJava's DisposableContainer; it declares no members here.
 */
public interface DisposableHolder {
}
