package contract;

/**
 * A native ad's presenter, as the ad keeps it.
 */
public interface PresenterHandle {
}
