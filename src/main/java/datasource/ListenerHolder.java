package datasource;

import events.EventListener;

/**
 * One registered listener; released marks it removed, so events already posted skip it.
 */
public final class ListenerHolder {
    public final EventListener listener;
    public boolean released;

    public ListenerHolder(EventListener listener) {
        this.listener = listener;
    }
}
