package com.cyralio.dozimap.watchvideoearnmoney.Utils;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The one Retrofit of the video API.
 */
public class ApiClient {
    /**
     * Where the video API answers: the stand-in of stubs/server on this machine.
     */
    public static final String BASE_URL = "http://127.0.0.1:8089/";
    private static Retrofit retrofit;

    public static Retrofit getClient() {
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    // Callbacks reach the main thread, where the listeners touch views.
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }
}
