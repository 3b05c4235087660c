/*
 * Backs the prayer-times screen: it takes the mosque-list responses meant for the list view and
 * passes them to PrayerTimesView. Issuing the request and handling errors are left to the base
 * class.
 */
package com.zallaNix.mvp.presenters;

import com.zallaNix.domain.PrayerTimesController;
import com.zallaNix.framework.model.APIError;
import com.zallaNix.framework.utils.AppLog;
import com.zallaNix.model.entities.response.GetListByLocationResponse;
import com.zallaNix.mvp.views.PrayerTimesView;

import org.greenrobot.eventbus.Subscribe;

public class PrayerTimesPresenter extends BasePresenter {

    private static final String TAG = PrayerTimesPresenter.class.getSimpleName();

    private PrayerTimesController mPrayerTimesController;
    private PrayerTimesView mPrayerTimesView;

    public PrayerTimesPresenter(PrayerTimesView aView) {
        super();
        this.mPrayerTimesView = aView;
        super.setView(mPrayerTimesView);

        mPrayerTimesController = new PrayerTimesController();
        super.setController(mPrayerTimesController);
    }

    //---------------------INDIVIDUAL API RESPONSES-------------------------------------------//

    @Override
    public void onApiError(APIError aStatus) {
        // The base handler hides the loader and reports the error unless the status is -1, and the
        // view's loader is then hidden again here.
        super.onApiError(aStatus);

        //Prayer screen related...
        mPrayerTimesView.hideLoader();

    }

    @Subscribe
    public void getMosqueListByLocationApiResponse(GetListByLocationResponse aGetListByLocationResponse) {
        // Only responses marked isListViewVisible are taken, since the others go to the map
        // screen, and the loader is hidden before the list is delivered.
        if(aGetListByLocationResponse.isListViewVisible()) {
            mPrayerTimesView.hideLoader();
            AppLog.d(TAG, "getMosqueListByLocationApiResponse() called with: aGetListByLocationResponse = [" + aGetListByLocationResponse + "]");
            mPrayerTimesView.getMosqueListByLocationResponse(aGetListByLocationResponse);
        }
    }

    @Override
    public void clearReferences() {
        // Only this class's field is cleared; the base mView still refers to the view.
        mPrayerTimesView = null;
    }
}
