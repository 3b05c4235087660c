package com.zallaNix.framework.mvp.views;

import android.content.Context;

import com.zallaNix.framework.model.APIError;
import com.zallaNix.framework.utils.NetworkRetryCallback;

/**
 * Base view that other view should implement.
 *
 */
public interface MvpView {

    /**
     * Called when error occurs during retrieving data from api to show on UI.
     *
     *
     * @param error data to show in dialog.
     */
    void apiError(APIError error);

    /**
     * Called when error occurs during network connectivity, provide callback to
     * handle re-try.
     *
     * @param callback callback class which handle re-try operation
     * @see NetworkRetryCallback
     */
    void noInternetConnection(NetworkRetryCallback callback);

    /**
     * @return current context.
     */
    Context getCurrentContext();

    /**
     * Called when loader is shown on the screen.
     */
    void showLoader(String... message);

    /**
     * Called when loader is hidden from the screen.
     */
    void hideLoader();

}
