package com.zallaNix.model.rest;

import com.google.gson.Gson;
import com.zallaNix.framework.model.APIError;
import com.zallaNix.framework.utils.AppLog;
import com.zallaNix.model.ModelApp;
import com.zallaNix.model.entities.request.GetDistanceRequest;
import com.zallaNix.model.entities.request.GetListByLocationRequest;
import com.zallaNix.model.entities.request.GetPrayerTimeListByDateRequest;
import com.zallaNix.model.entities.response.DistanceResponse;
import com.zallaNix.model.entities.response.GetListByLocationResponse;
import com.zallaNix.model.entities.response.GetPrayerTimeListByDateResponse;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Calls the REST endpoints and posts the results as events.
 */
public class RestWebCaller {


  /**
   * Log Tag
   */
  private static final String TAG = "RestWebCaller";

  /**
   * The Rest API Interface
   */
  private final RestApis apiInterface;

  /**
   * Creates the REST Api interface
   */
  public RestWebCaller() {
    // Each RestWebCaller builds its own RestApis proxy, and all calls below go through it.
    this.apiInterface = ServiceGenerator.createService(RestApis.class);
  }

    /**
   * API call for getting the mosque list by location.
   *
   * @param aGetListByLocationRequest request data to send
   * @param aEventBus        Receives the error if the call fails.
   */
  public void getMosqueListByLocation(GetListByLocationRequest aGetListByLocationRequest, final EventBus aEventBus,
                                      final boolean aIsListViewVisible) {
    // Successful and HTTP-error results go to the app-wide bus from ModelApp, while network
    // failures go to aEventBus. Subscribers must listen on both unless they are the same bus.
    Call<GetListByLocationResponse> mosqueListCall = apiInterface.getMosqueListByLocation(aGetListByLocationRequest);
    mosqueListCall.enqueue(new Callback<GetListByLocationResponse>() {
      @Override
      public void onResponse(Call<GetListByLocationResponse> call, Response<GetListByLocationResponse> response) {
        // The network call was a success and we got a response
        if (response.isSuccessful()) {
          GetListByLocationResponse mosqueListResponse = response.body();
          // A 2xx response with an empty body gives null here, and this line then throws. The flag
          // is copied so subscribers receive the caller's value together with the data.
          mosqueListResponse.setListViewVisible(aIsListViewVisible);

          ModelApp.getAppInstance().getEventBus().post(mosqueListResponse);
        } else {
          try {
            // Error
            Gson gson = new Gson();
            // The error body can be read only once. An empty body makes Gson return null, hence
            // the fallback below. An unreadable or non-JSON body gets the same fallback message.
            APIError error = gson.fromJson(response.errorBody().string(), APIError.class);
            if (error == null) {
              error = new APIError();
              error.setStatusMessage("There are some issue please verify.");
            }
            // The HTTP status always replaces any code parsed from the body.
            error.setStatusCode(response.code());
            ModelApp.getAppInstance().getEventBus().post(error);
          } catch (Exception e) {
            e.printStackTrace();
            APIError error = new APIError();
            error.setStatusMessage("There are some issue please verify.");
            error.setStatusCode(response.code());
            ModelApp.getAppInstance().getEventBus().post(error);
          }
        }

      }

      @Override
      public void onFailure(Call<GetListByLocationResponse> call, Throwable aThrowable) {
        aThrowable.printStackTrace();
        // Code -1 marks a transport failure, kept apart from HTTP status codes.
        aEventBus.post(new APIError(-1, aThrowable.getMessage()));
      }
    });
  }

    /**
   * API call for getting the prayer times by date.
   *
   * @param aPrayerTimeListByDateRequest request data to send
   * @param aEventBus        Will be passed back in the response.
   */
  public void callPrayerTimeListByDate(final GetPrayerTimeListByDateRequest aPrayerTimeListByDateRequest , final EventBus aEventBus) {
    // The thread only builds and enqueues the call. Because enqueue is already asynchronous, the
    // thread ends as soon as it returns, and the callbacks never run on it.
    Runnable thread = new Runnable() {
      @Override
      public void run() {
        try {


          Call<GetPrayerTimeListByDateResponse> prayerTimeListCall = apiInterface.getPrayerTimeListByDate(aPrayerTimeListByDateRequest);
          prayerTimeListCall.enqueue(new Callback<GetPrayerTimeListByDateResponse>() {
            @Override
            public void onResponse(Call<GetPrayerTimeListByDateResponse> call, Response<GetPrayerTimeListByDateResponse> response) {
              // The network call was a success and we got a response
              if (response.isSuccessful()) {
                GetPrayerTimeListByDateResponse prayerTimeListResponse = response.body();
                // All outcomes of this method, including errors, are posted to aEventBus.
                aEventBus.post(prayerTimeListResponse);
              } else {
                try {
                  // Error
                  Gson gson = new Gson();
                  APIError error = gson.fromJson(response.errorBody().string(), APIError.class);
                  if (error == null) {
                    error = new APIError();
                    error.setStatusMessage("There are some issue please verify.");
                  }
                  error.setStatusCode(response.code());
                  aEventBus.post(error);

                } catch (Exception e) {
                  e.printStackTrace();
                  APIError error = new APIError();
                  error.setStatusMessage("There are some issue please verify.");
                  error.setStatusCode(response.code());
                  aEventBus.post(error);

                }
              }

            }

            @Override
            public void onFailure(Call<GetPrayerTimeListByDateResponse> call, Throwable aThrowable) {
              aThrowable.printStackTrace();
              aEventBus.post(new APIError(-1, aThrowable.getMessage()));
            }
          });
        } catch (Exception e) {
       // A failure while creating or enqueueing the call is only logged, and no event is posted.
       AppLog.i(TAG,"run: "+e.getMessage());
        }
      }

    };
    new Thread(thread).start();

  }

  /**
   * Method to call the backend distance api.
   *
   * @param aSourceLatitude      source latitude
   * @param aSourceLongitude     source longitude
   * @param aDestinationLatitude destination latitude
   * @param aDestinationLongitude destination longitude
   * @param aEventBus            Receives the error if the call fails.
   */
  public void callDistanceMatrixApi(final double aSourceLatitude,
                                    final double aSourceLongitude,
                                    final double aDestinationLatitude,
                                    final double aDestinationLongitude,
                                    final EventBus aEventBus,String tag) {

    Runnable thread = new Runnable() {
      @Override
      public void run() {
        try {
          GetDistanceRequest distanceRequest = new GetDistanceRequest();
          distanceRequest.setSourceLat(aSourceLatitude);
          distanceRequest.setSourceLong(aSourceLongitude);
          distanceRequest.setDestinationLat(aDestinationLatitude);
          distanceRequest.setDestinationLong(aDestinationLongitude);

          Call<DistanceResponse> distanceCall = apiInterface.getDistanceFromBackend(distanceRequest);
          distanceCall.enqueue(new Callback<DistanceResponse>() {
            @Override
            public void onResponse(Call<DistanceResponse> call, Response<DistanceResponse> response) {
              // The network call was a success and we got a response
              if (response.isSuccessful()) {
                DistanceResponse distanceResponse = response.body();
                // As in getMosqueListByLocation, results and HTTP errors go to the app-wide bus,
                // while network failures go to aEventBus.
                ModelApp.getAppInstance().getEventBus().post(distanceResponse);

              } else {

                try {
                  // Error
                  Gson gson = new Gson();
                  APIError error = gson.fromJson(response.errorBody().string(), APIError.class);
                  if (error == null) {
                    error = new APIError();
                    error.setStatusMessage("There are some issue please verify.");
                  }
                  error.setStatusCode(response.code());
                  ModelApp.getAppInstance().getEventBus().post(error);

                } catch (Exception e) {
                  e.printStackTrace();
                  APIError error = new APIError();
                  error.setStatusMessage("There are some issue please verify.");
                  error.setStatusCode(response.code());
                  ModelApp.getAppInstance().getEventBus().post(error);
                }
              }

            }

            @Override
            public void onFailure(Call<DistanceResponse> call, Throwable aThrowable) {
              aThrowable.printStackTrace();
              aEventBus.post(new APIError(-1, aThrowable.getMessage()));
            }
          });
        } catch (Exception e) {
          AppLog.d(TAG,"run() called"+e.getMessage());
        }
      }

    };
    new Thread(thread).start();
  }
}
