/*
 * Declares Retrofit GET calls whose full URL is passed per call, since @Url overrides the base
 * URL.
 */
package com.telrefen.talebinikamel.remoteplus.network;

import com.telrefen.talebinikamel.model.Ad;
import com.telrefen.talebinikamel.model.ValidResponse;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface APIInterface {

    /**
     * Sends the caller's header map and appends the package name as the "package" query parameter.
     */
    @GET
    Call<Ad> getAdInfo(@Url String url, @HeaderMap Map<String, String> header, @Query("package") String packageName);

    @GET
    Call<ValidResponse> getValidResponse(@Url String url);

}
