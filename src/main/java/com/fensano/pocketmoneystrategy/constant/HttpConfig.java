/*
 * Builds a Retrofit client on API.HTTP whose bodies arrive as raw strings, which the screens then
 * parse with JSONObject.
 */
package com.fensano.pocketmoneystrategy.constant;

import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class HttpConfig {
    /**
     * Each call builds a new Retrofit instance; nothing here caches one.
     */
    public static Retrofit retrofit() {
        return new Retrofit.Builder()
                .baseUrl(API.HTTP)
                .addConverterFactory(ScalarsConverterFactory.create())
                .build();
    }
}
