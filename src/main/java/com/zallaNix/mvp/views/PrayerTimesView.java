/*
 * View callback that receives a location-based list response; it declares one method beyond
 * BaseView.
 */
package com.zallaNix.mvp.views;

import com.zallaNix.model.entities.response.GetListByLocationResponse;

public interface PrayerTimesView extends BaseView {
    /**
     * Response list by Location
     */
    void getMosqueListByLocationResponse(GetListByLocationResponse mosqueListResponse);
}
