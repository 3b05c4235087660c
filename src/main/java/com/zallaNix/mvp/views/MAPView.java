package com.zallaNix.mvp.views;

import com.zallaNix.model.entities.response.DistanceResponse;
import com.zallaNix.model.entities.response.GetListByLocationResponse;

/**
 * View contract for the map screen. It receives the mosques near a location and a distance result
 * between two locations.
 */
public interface MAPView extends BaseView {
    /**
     * Response list by Location
     */
    void getMosqueListByLocationResponse(GetListByLocationResponse mosqueListResponse);

    /**
     * Get Distance between two locations
     */
    void getDistanceResponse(DistanceResponse distanceResponse);
}
