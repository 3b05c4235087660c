package com.zallaNix.model;

import com.zallaNix.framework.BaseApplication;
import com.zallaNix.model.entities.response.GetListByLocationResponse;
import com.zallaNix.model.rest.RestWebCaller;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Application layer that holds the app-wide event bus, the one REST caller and the cached list of
 * mosques.
 */
public class ModelApp extends BaseApplication {

    private static ModelApp sAppInstance;

    private RestWebCaller mRestWebCaller;
    private List<GetListByLocationResponse.ResponseJSONBean.MosquesDataBean> mListViewResponse = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        sAppInstance = this;
    }

    public static ModelApp getAppInstance() {
        return sAppInstance;
    }

    public EventBus getEventBus() {
        return EventBus.getDefault();
    }

    /**
     * Made on first use, so the backend address is read when the first call goes out.
     */
    public RestWebCaller getRestApis() {
        if (mRestWebCaller == null) {
            mRestWebCaller = new RestWebCaller();
        }
        return mRestWebCaller;
    }

    public List<GetListByLocationResponse.ResponseJSONBean.MosquesDataBean> getListViewResponse() {
        return mListViewResponse;
    }

    public void setListViewResponse(List<GetListByLocationResponse.ResponseJSONBean.MosquesDataBean> listViewResponse) {
        mListViewResponse = listViewResponse != null ? listViewResponse : new ArrayList<GetListByLocationResponse.ResponseJSONBean.MosquesDataBean>();
    }
}
