package com.zallaNix.framework.utils;

/**
 * Callback of the no-internet dialog's Retry button.
 */
public interface NetworkRetryCallback {
    void onNetworkRetry();
}
