package app.core;

/**
 * What an app.ads.AdLoadListener reports to: a listener (kind 0) or an ad holder (kinds 1 and 2).
 */
public interface AdTarget {
}
