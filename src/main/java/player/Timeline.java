package player;

import java.util.ArrayList;
import java.util.List;

/**
 * The media periods of a playlist item: their ids, the item's uid and the index of its first
 * window in the whole playlist.
 */
public final class Timeline {
    public final List periodIds = new ArrayList();
    public Object uid;
    public int firstWindowIndex;
}
