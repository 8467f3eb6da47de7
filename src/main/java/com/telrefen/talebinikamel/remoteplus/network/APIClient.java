/*
 * Lazily builds one Retrofit client on Constants.BASE_URL with a Gson converter, keeps it in a
 * static field and returns that same client on every later call.
 */
package com.telrefen.talebinikamel.remoteplus.network;

import com.telrefen.talebinikamel.Utilities.Constants;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class APIClient {
    private static Retrofit retrofit;

    public static Retrofit getClient() {
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(Constants.BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }
}
