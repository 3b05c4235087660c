package com.zallaNix.domain;

import com.zallaNix.model.ModelApp;
import com.zallaNix.model.entities.request.GetListByLocationRequest;
import com.zallaNix.model.rest.RestWebCaller;

import org.greenrobot.eventbus.EventBus;

/**
 * Controller base class that provides access to Rest APIs and Event bus to all
 * controllers.
 *
 */
public abstract class BaseController {
    public RestWebCaller mRestApi;
    public EventBus mEventBus;


    /**
     * Both fields come from the single ModelApp instance, so every controller shares one event bus
     * and one REST caller.
     */
    public BaseController() {
        mEventBus = ModelApp.getAppInstance().getEventBus();
        mRestApi = ModelApp.getAppInstance().getRestApis();
    }

    /**
     * The result is posted on the event bus rather than returned; showLodar is passed through
     * unchanged.
     */
    public void getMosqueListByLocation(GetListByLocationRequest request, boolean showLodar) {
        mRestApi.getMosqueListByLocation(request, mEventBus, showLodar);
    }


}
