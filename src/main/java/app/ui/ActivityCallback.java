package app.ui;

/**
 * Marks an object that carries an activity for a later callback.
 */
public interface ActivityCallback {
}
