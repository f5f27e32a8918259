// Stand-in for the Adjust SDK's com.adjust.sdk.LogLevel.
package com.adjust.sdk;

/**
 * Only VERBOSE here; the real enum has more levels.
 */
public enum LogLevel {
    VERBOSE
}
