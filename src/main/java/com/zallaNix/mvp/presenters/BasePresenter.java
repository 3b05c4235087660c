/*
 * Shared presenter base: each subclass passes its view and a new controller through setView and
 * setController, and this class registers itself on that controller's event bus so its @Subscribe
 * methods get API results. API errors hide the loader and reach the view unless the status code is
 * -1. The mosque-by-location call checks the network first and, when offline, offers a dialog that
 * retries it. setController must run before registerBus or unRegisterBus, because both read
 * mBaseController.mEventBus.
 */
package com.zallaNix.mvp.presenters;

import android.support.annotation.Nullable;

import com.zallaNix.domain.BaseController;
import com.zallaNix.framework.model.APIError;
import com.zallaNix.framework.mvp.presenters.Presenter;
import com.zallaNix.framework.utils.AppLog;
import com.zallaNix.framework.utils.CommonUtils;
import com.zallaNix.framework.utils.NetworkRetryCallback;
import com.zallaNix.framework.utils.NetworkUtils;
import com.zallaNix.model.entities.request.GetListByLocationRequest;
import com.zallaNix.mvp.views.BaseView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * This abstract class is design to perform all common tasks like registering/unregistering event bus etc.
 */
public abstract class BasePresenter implements Presenter {

    private static final String TAG = BasePresenter.class.getSimpleName();

    /**
     * Supplies the event bus this presenter registers on; it is null until setController runs.
     */
    private BaseController mBaseController;
    private BaseView mView;

    protected void setController(BaseController aBaseController) {
        mBaseController = aBaseController;
    }

    @Override
    public void registerBus() {
        // The isRegistered check makes a repeated call harmless, since EventBus throws when an
        // already registered subscriber registers again.
        if (!mBaseController.mEventBus.isRegistered(this)) {
            mBaseController.mEventBus.register(this);
        }
    }

    @Override
    public void unRegisterBus() {
        if (mBaseController.mEventBus.isRegistered(this)) {
            mBaseController.mEventBus.unregister(this);
        }
    }

    protected void setView(BaseView aView) {
        this.mView = aView;
    }

    //handles API errors for all API calls.
    @Subscribe
    public void onApiError(APIError aError) {
        // The loader is hidden for every error, including a null one or status -1, before the
        // filter below runs.
        mView.hideLoader();

        // Status -1 stops here without telling the view, while a null error skips this test and is
        // passed on to apiError as null.
        if(aError != null && aError.getStatusCode() == -1) {
            return;
        }
        mView.apiError(aError);



    }
    //---------------------EVENT BUS SETUP FRAMEWORK --------------------------------------------//

    /**
     * Listener to indicate whether API check is completed or not.
     *
     * @param aString Message data passed along with event
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onCheckCompleted(String aString) {
        AppLog.d(TAG, "onCheckCompleted() Check for updated api response received...");
        // BACKGROUND mode runs this off the main thread; any posted String reaches it, and the
        // cached sticky String event is then cleared.
        removeStickyEvent(String.class);

    }

    /**
     * Remove sticky event from cache
     *
     * @param aClass POJO class type
     * @param <T>    POJO
     */
    @Nullable
    protected <T> T removeStickyEvent(Class<T> aClass) {
        // Works on the default EventBus instance, not on the controller's mEventBus, and returns
        // the removed event or null when none was stored for aClass.
        Object lStickyEvent = EventBus.getDefault().getStickyEvent(aClass);
        GenericClass lGenericClass = new GenericClass(aClass);
        if (lStickyEvent != null) {
            AppLog.d(TAG, "removeStickyEvent() remove :" + lGenericClass.getMyType().getSimpleName());
            EventBus.getDefault().removeStickyEvent(lStickyEvent);
        } else {
            AppLog.d(TAG, "removeStickyEvent() NOT remove :" + lGenericClass.getMyType().getSimpleName());
        }
        // This is an unchecked cast, backed by getStickyEvent having looked the event up by
        // aClass.
        return (T) lStickyEvent;
    }

    /**
     * Holds a Class only so the log lines can print its simple name; for example,
     * removeStickyEvent(String.class) logs "remove :String".
     */
    class GenericClass<T> {

        private final Class<T> type;

        public GenericClass(Class<T> type) {
            this.type = type;
        }

        public Class<T> getMyType() {
            return this.type;
        }
    }

    public void callMosqueListByLocationApi(final GetListByLocationRequest aGetListByLocationRequest, final boolean aIsListViewVisible) {
        AppLog.d(TAG, "callMosqueListByLocationApi() called with: aGetListByLocationRequest = [" + aGetListByLocationRequest + "]");
        // When offline, the loader is hidden and a dialog offers retry; its callback reruns this
        // method with the same request and flag, so the network is checked again on each retry.
        if(!NetworkUtils.isNetworkAvailable(mView.getCurrentContext())) {
            mView.hideLoader();
            CommonUtils.showNetworkDialog(mView.getCurrentContext(), new NetworkRetryCallback() {
                @Override
                public void onNetworkRetry() {
                    callMosqueListByLocationApi(aGetListByLocationRequest, aIsListViewVisible);
                }
            });
        } else {
            // aIsListViewVisible travels with the request, and the response's isListViewVisible
            // decides the handler: MapPresenter takes it when false, PrayerTimesPresenter when
            // true.
            mBaseController.getMosqueListByLocation(aGetListByLocationRequest, aIsListViewVisible);
        }
    }



}
