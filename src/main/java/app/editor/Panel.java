package app.editor;

import app.editor.listener.SelectionHandler;

/**
 * A row of choices; a tap on one of them (ClickDispatcher 5) goes to handler, when one is set.
 */
public class Panel {
    public SelectionHandler handler;
}
