package com.zallaNix.domain;

import com.zallaNix.model.entities.request.GetPrayerTimeListByDateRequest;

/**
 * Controller for the detail screen. It calls the Rest APIs and returns back the
 * response via a event bus.
 *
 */
public class DetailScreenController extends BaseController {

    /**
     * The response is posted on the shared event bus, so only registered subscribers receive it.
     */
    public void callPrayerListByDate(GetPrayerTimeListByDateRequest body) {
        mRestApi.callPrayerTimeListByDate(body, mEventBus);
    }
}
