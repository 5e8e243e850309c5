package app.config;

/**
 * The "view_limit" object of an aggregation config; no value of it is read.
 */
public final class ViewLimit {
}
