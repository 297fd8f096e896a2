// Stand-in for the maker's HTTP library: one OkHttp client and Retrofit (RxJava 2, Gson) on a base URL.
package com.chainstrong.httpmodel;

import android.app.Application;

import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds the application, the shared OkHttp client and the Retrofit instance built on the base URL.
 */
public class HttpClient {
    private static final HttpClient INSTANCE = new HttpClient();
    private static Application application;

    private final OkHttpClient.Builder builder = new OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS).readTimeout(30, TimeUnit.SECONDS).writeTimeout(30, TimeUnit.SECONDS);
    private String baseUrl;
    private OkHttpClient client;
    private Retrofit retrofit;

    /** Entry point of the library, as x.Ext in xUtils. */
    public static class Ext {
        public static void init(Application app) {
            application = app;
        }
    }

    public static HttpClient http() {
        return INSTANCE;
    }

    public static Application app() {
        return application;
    }

    public synchronized HttpClient addInterceptor(Interceptor interceptor) {
        builder.addInterceptor(interceptor);
        client = null;
        retrofit = null;
        return this;
    }

    public synchronized HttpClient setBaseUrl(String url) {
        baseUrl = url;
        retrofit = null;
        return this;
    }

    public synchronized String getBaseUrl() {
        return baseUrl;
    }

    public synchronized OkHttpClient client() {
        if (client == null)
            client = builder.build();
        return client;
    }

    /** Retrofit service of the given interface on the base URL. */
    public synchronized <S> S create(Class<S> service) {
        if (retrofit == null)
            retrofit = new Retrofit.Builder().baseUrl(baseUrl).client(client())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create()).build();
        return retrofit.create(service);
    }
}
