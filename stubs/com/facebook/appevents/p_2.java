// Stand-in for an internal of the Facebook SDK (not served here): the outcome of an app-events flush.
package com.facebook.appevents;

/**
 * The outcome of an app-events flush.
 */
public enum p_2 {
    SUCCESS,
    SERVER_ERROR,
    NO_CONNECTIVITY,
    UNKNOWN_ERROR
}
