package com.zallaNix.domain;

/**
 * Controller for the map screen. It calls the Rest APIs and returns back the
 * response via a event bus.
 *
 */
public class MapController extends BaseController {
    /**
     * Arguments go source first, then destination; the result is posted on the event bus.
     */
    public void callDistanceMatrix(double sourceLat, double sourceLong, double destiLat, double destiLong, String mode) {
        mRestApi.callDistanceMatrixApi(sourceLat, sourceLong, destiLat, destiLong, mEventBus, mode);
    }
}
