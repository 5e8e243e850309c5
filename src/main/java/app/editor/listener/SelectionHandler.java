package app.editor.listener;

import app.editor.model.Selection;

/**
 * Told which choice of a Panel was tapped.
 */
public interface SelectionHandler {
    void select(Selection part);
}
