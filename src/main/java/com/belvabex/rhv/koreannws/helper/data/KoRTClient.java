package com.belvabex.rhv.koreannws.helper.data;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class KoRTClient
{
    /**
     * The system property "newsapi.url", when set, takes the place of the given base URL. Callbacks
     * run on the main thread, since they fill views.
     */
    public static Retrofit getRetrofit(String baseUrl)
    {
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("newsapi.url", baseUrl))
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build();
    }
}
