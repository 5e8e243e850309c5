// Stand-in for the Adjust SDK, not served here: com.adjust.sdk.LogLevel.
package com.adjust.sdk;

public enum LogLevel {
    VERBOSE, DEBUG, INFO, WARN, ERROR, ASSERT, SUPRESS
}
