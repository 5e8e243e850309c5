package task;

/**
 * Carries the picker's result holder (com.vungle.warren.utility.g_2) to SaveSlidesTask.
 */
public final class ListenerHolder {
    public final Object listener;

    public ListenerHolder(Object listener) {
        this.listener = listener;
    }
}
