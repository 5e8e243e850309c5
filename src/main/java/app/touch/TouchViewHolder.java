package app.touch;

/**
 * Marks a view holder that ItemTouchCallback highlights while it is dragged or swiped.
 */
public interface TouchViewHolder {
}
