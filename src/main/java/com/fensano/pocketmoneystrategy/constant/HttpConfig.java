package com.fensano.pocketmoneystrategy.constant;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class HttpConfig {
    public static Retrofit retrofit() {
        return new Retrofit.Builder()
                .baseUrl(API.HTTP)
                .client(new OkHttpClient())
                .addConverterFactory(ScalarsConverterFactory.create())
                .build();
    }
}
