/*
 * Drives the detail screen: it asks DetailScreenController for the prayer times of a date and
 * hands each GetPrayerTimeListByDateResponse event straight to DetailView. The constructor gives
 * the same view and controller to the base class, so the inherited error handling and bus
 * registration use them too.
 */
package com.zallaNix.mvp.presenters;

import com.zallaNix.R;
import com.zallaNix.domain.DetailScreenController;
import com.zallaNix.framework.model.APIError;
import com.zallaNix.framework.utils.CommonUtils;
import com.zallaNix.framework.utils.NetworkRetryCallback;
import com.zallaNix.framework.utils.NetworkUtils;
import com.zallaNix.model.entities.request.GetPrayerTimeListByDateRequest;
import com.zallaNix.model.entities.response.GetPrayerTimeListByDateResponse;
import com.zallaNix.mvp.views.DetailView;

import org.greenrobot.eventbus.Subscribe;

public class DetailPresenter extends BasePresenter {

    private static final String TAG = DetailPresenter.class.getSimpleName();

    private DetailScreenController mDetailScreenController;
    private DetailView mDetailView;

    /**
     * Both setView and setController must run here, because the base class reads mView and
     * mBaseController without null checks.
     */
    public DetailPresenter(DetailView aView) {
        super();
        this.mDetailView = aView;
        super.setView(mDetailView);

        mDetailScreenController = new DetailScreenController();
        super.setController(mDetailScreenController);
    }

    //-----------------API RESPONSES RECIEVED----------------------------------------------------//

    @Subscribe
    public void getPrayerTimeByDateApiResponse(GetPrayerTimeListByDateResponse aGetPrayerTimeListByDateResponse) {
        mDetailView.getPrayerTimeByDateResponse(aGetPrayerTimeListByDateResponse);
    }

    //-----------------END----------------------------------------------------//

    @Override
    public void onApiError(APIError aStatus) {
        // The base handler hides the loader and, unless the status is -1, reports the error
        // through the base view, which is this same DetailView; the loader is then hidden again
        // below.
        super.onApiError(aStatus);

        //Detail view related...
        mDetailView.hideLoader();
    }

    public void callPrayerTimeByDate(final GetPrayerTimeListByDateRequest aGetPrayerTimeListByDateRequest) {
        // When offline, only the retry dialog appears and it reruns this call with the same
        // request. When online, the loader is shown before the controller call, so it stays up
        // while the response or APIError event is pending.
        if(!NetworkUtils.isNetworkAvailable(mDetailView.getCurrentContext())) {
            CommonUtils.showNetworkDialog(mDetailView.getCurrentContext(), new NetworkRetryCallback() {
                @Override
                public void onNetworkRetry() {
                    callPrayerTimeByDate(aGetPrayerTimeListByDateRequest);
                }
            });
        } else {
            mDetailView.showLoader(mDetailView.getCurrentContext().getString(R.string.message_progress_please_wait));
            mDetailScreenController.callPrayerListByDate(aGetPrayerTimeListByDateRequest);
        }
    }


    @Override
    public void clearReferences() {
        // Only this class's field is cleared; the base mView set in the constructor still refers
        // to the view.
        mDetailView = null;
    }

}
