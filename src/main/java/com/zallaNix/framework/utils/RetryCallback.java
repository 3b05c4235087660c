package com.zallaNix.framework.utils;

/**
 * Callback of the location-not-found dialog: use the default location, or look again.
 */
public interface RetryCallback {
    void defultLocation();

    void retry();
}
