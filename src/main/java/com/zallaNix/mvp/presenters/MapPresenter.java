/*
 * Backs the map screen: it asks MapController for distance data and forwards each DistanceResponse
 * event to MAPView. It also receives mosque lists loaded through the inherited
 * callMosqueListByLocationApi. Responses marked as list-view visible are left to
 * PrayerTimesPresenter, and this presenter takes only the rest.
 */
package com.zallaNix.mvp.presenters;

import com.zallaNix.R;
import com.zallaNix.domain.MapController;
import com.zallaNix.framework.utils.AppLog;
import com.zallaNix.framework.utils.CommonUtils;
import com.zallaNix.framework.utils.NetworkRetryCallback;
import com.zallaNix.framework.utils.NetworkUtils;
import com.zallaNix.model.entities.response.DistanceResponse;
import com.zallaNix.model.entities.response.GetListByLocationResponse;
import com.zallaNix.mvp.views.MAPView;

import org.greenrobot.eventbus.Subscribe;

public class MapPresenter extends BasePresenter {

    private static final String TAG = MapPresenter.class.getSimpleName();

    private MapController mMapController;
    private MAPView mMapView;

    public MapPresenter(MAPView aMapView) {
        super();
        this.mMapView = aMapView;
        super.setView(mMapView);

        mMapController = new MapController();
        super.setController(mMapController);
    }

    //-----------------ALL API RESPONSES----------------------------------------------------//

    @Subscribe
    public void getMosqueListByLocationApiResponse(GetListByLocationResponse aGetListByLocationResponse) {
        // Only responses whose isListViewVisible is false reach the map view; all others are
        // ignored here.
        if(!aGetListByLocationResponse.isListViewVisible()) {
            AppLog.d(TAG, "getMosqueListByLocationApiResponse() called with: aGetListByLocationResponse = [" + aGetListByLocationResponse + "]");
            mMapView.getMosqueListByLocationResponse(aGetListByLocationResponse);
        }
    }


    public void callDisatnceMatrixApi(final double aSourceLatitude, final double aSourceLongitude, final double aDestinationLatitude, final double aDestinationLongitude) {
        // When offline, a retry dialog reruns this method with the same four coordinates and
        // checks the network again on each attempt.
        if(!NetworkUtils.isNetworkAvailable(mMapView.getCurrentContext())) {
            CommonUtils.showNetworkDialog(mMapView.getCurrentContext(), new NetworkRetryCallback() {
                @Override
                public void onNetworkRetry() {
                    callDisatnceMatrixApi(aSourceLatitude, aSourceLongitude, aDestinationLatitude, aDestinationLongitude);
                }
            });
        } else {
            // The loader stays up until a DistanceResponse arrives or the base onApiError hides
            // it.
            mMapView.showLoader(mMapView.getCurrentContext().getString(R.string.message_progress_please_wait));
            mMapController.callDistanceMatrix(aSourceLatitude, aSourceLongitude, aDestinationLatitude, aDestinationLongitude, "YOUR_GOOGLE_MAPS_API_KEY");
        }
    }

    //---------------------INDIVIDUAL API RESPONSES-------------------------------------------//
    
    @Subscribe
    public void getDistanceMAtrixApiResponse(DistanceResponse aDistanceResponse) {
        AppLog.d(TAG, "getMosqueListByLocationApiResponse() called with: aGetListByLocationResponse = [" + aDistanceResponse + "]");
        // This arrives as an EventBus event, so it is delivered only while this presenter is
        // registered, on the thread that posted it.
        mMapView.getDistanceResponse(aDistanceResponse);
    } 

    

    @Override
    public void clearReferences() {
        // Only this class's field is cleared; the base mView still refers to the view.
        mMapView = null;
    }
}
