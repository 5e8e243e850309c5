package app.editor.model;

/**
 * One choice of a Panel.
 */
public class Selection {
}
