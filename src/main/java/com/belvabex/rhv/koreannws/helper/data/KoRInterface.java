/*
 * Retrofit GET calls to top-headlines relative to the base URL, each returning a PJClass call
 * filtered by country, optionally also by category, with the key sent as apiKey.
 */
package com.belvabex.rhv.koreannws.helper.data;

import com.belvabex.rhv.koreannws.helper.model.PJClass;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface KoRInterface
{
    //Seçimden haberi çekmek için
    @GET("top-headlines")
    Call<PJClass> getCategori (@Query("country") String country,
                               @Query("category") String category,
                               @Query("apiKey") String api);

    //Ana haberi çekmek için
    @GET("top-headlines")
    Call<PJClass> getTopHeadlines(@Query("country") String country, @Query("apiKey") String api);
}
