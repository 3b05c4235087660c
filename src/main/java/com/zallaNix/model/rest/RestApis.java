/*
 * Declares the Retrofit endpoints. Each method returns a Call that does nothing until it is
 * executed or enqueued, as RestWebCaller does. getDistance sends its three strings as query
 * parameters on a GET. The three POST methods send their request object as the body, with an
 * explicit JSON Content-Type header. getDistance and getDistanceFromBackend both decode into
 * DistanceResponse.
 */
package com.zallaNix.model.rest;

import com.zallaNix.model.entities.request.GetDistanceRequest;
import com.zallaNix.model.entities.request.GetListByLocationRequest;
import com.zallaNix.model.entities.request.GetPrayerTimeListByDateRequest;
import com.zallaNix.model.entities.response.DistanceResponse;
import com.zallaNix.model.entities.response.GetListByLocationResponse;
import com.zallaNix.model.entities.response.GetPrayerTimeListByDateResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * REST api endpoints.
 */
public interface RestApis {

    /**
     * Retrofit URL-encodes the query values, and a null argument leaves that parameter out of the
     * URL.
     */
    @GET("distancematrix/json")
    Call<DistanceResponse> getDistance(@Query("units") String aUnit,
                                       @Query("origins") String aOrigins,
                                       @Query("destinations") String aDestinations);

    @Headers("Content-Type:application/json")
    @POST("getiMosqueListByLocation")
    Call<GetListByLocationResponse> getMosqueListByLocation(@Body GetListByLocationRequest aGetListByLocationRequest);

    @Headers("Content-Type:application/json")
    @POST("getPrayerTimeListByDate")
    Call<GetPrayerTimeListByDateResponse> getPrayerTimeListByDate(@Body GetPrayerTimeListByDateRequest aPrayerTimeListByDateRequest);

    @Headers("Content-Type:application/json")
    @POST("getDistance")
    Call<DistanceResponse> getDistanceFromBackend(@Body GetDistanceRequest aGetDistanceRequest);

}
