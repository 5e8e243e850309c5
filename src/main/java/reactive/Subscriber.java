/*
 * Marker interface that brings the Reactive Streams Subscriber into this package without adding
 * any methods.
 */
package reactive;

public interface Subscriber extends org.reactivestreams.Subscriber {
}
