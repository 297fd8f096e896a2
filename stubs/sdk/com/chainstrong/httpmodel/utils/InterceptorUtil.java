// Stand-in for the maker's HTTP library: the interceptors the app adds to the client.
package com.chainstrong.httpmodel.utils;

import android.util.Log;

import okhttp3.Interceptor;
import okhttp3.Response;

public class InterceptorUtil {
    private static final String TAG = "HttpClient";

    /** Logs each request's method and URL and the answer's status. */
    public static Interceptor LogInterceptor() {
        return chain -> {
            Log.d(TAG, chain.request().method() + " " + chain.request().url());
            Response response = chain.proceed(chain.request());
            Log.d(TAG, response.code() + " " + response.request().url());
            return response;
        };
    }

    /** Adds the common request headers. */
    public static Interceptor HeaderInterceptor() {
        return chain -> chain.proceed(chain.request().newBuilder()
                .header("Accept", "application/json, text/plain, */*").build());
    }
}
