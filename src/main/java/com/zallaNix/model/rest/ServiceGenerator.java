package com.zallaNix.model.rest;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit services. The backend address is the system property
 * zallanix.backend.url, by default the backend on this machine.
 */
public class ServiceGenerator {

    public static final String BASE_URL_PROPERTY = "zallanix.backend.url";
    private static final String DEFAULT_BASE_URL = "http://127.0.0.1:8089/";

    public static <S> S createService(Class<S> serviceClass) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty(BASE_URL_PROPERTY, DEFAULT_BASE_URL))
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        return retrofit.create(serviceClass);
    }
}
