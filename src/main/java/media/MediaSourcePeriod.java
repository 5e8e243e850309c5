package media;

import ad.callbacks.ObjectHolder;

/**
 * A progressive media period: its sample queues (items) and the extractor holder (holder.second is
 * the extractor, holder.third its input), all released once the loader is done.
 */
public final class MediaSourcePeriod {
    public SourceItem[] items = new SourceItem[0];
    public ObjectHolder holder;
}
