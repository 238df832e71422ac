package com.app.hireanhourprovider.rest;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit client. The server's address is a setting: the system property
 * "hireanhour.api.url", read on each call, else a server on this machine.
 */
public class ApiUtils {
    public static final String BASE_URL_PROPERTY = "hireanhour.api.url";
    private static final String DEFAULT_BASE_URL = "http://localhost:8080/";

    public static ApiInterface getClient() {
        return new Retrofit.Builder()
                .baseUrl(System.getProperty(BASE_URL_PROPERTY, DEFAULT_BASE_URL))
                .addConverterFactory(GsonConverterFactory.create())
                // Callbacks touch views, so they run on the main thread, as on a device.
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build()
                .create(ApiInterface.class);
    }

    public static boolean isEmptyString(String text) {
        return text == null || text.isEmpty();
    }
}
