package reactive;

import streams.BaseSubscriber;

/**
 * Marker interface that adds no members to BaseSubscriber.
 */
public interface Subscriber extends BaseSubscriber {
}
