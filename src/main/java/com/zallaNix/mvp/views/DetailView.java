/*
 * View callback that receives a prayer-time list response requested for a date; it declares
 * nothing else.
 */
package com.zallaNix.mvp.views;

import com.zallaNix.model.entities.response.GetPrayerTimeListByDateResponse;

public interface DetailView extends BaseView {

    /**
     * Response prayerlist by date
     */
    void getPrayerTimeByDateResponse(GetPrayerTimeListByDateResponse prayerListResponse);
}
