package actions;

/**
 * Told of each action an ad has done.
 */
public interface ActionListener {
    void onAction(AdAction action);
}
