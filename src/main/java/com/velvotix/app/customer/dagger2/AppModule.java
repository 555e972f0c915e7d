/*
 * Dagger module for the app graph. It supplies the application Context, the default
 * SharedPreferences, an Interceptor for a single OkHttpClient, a Retrofit on that client with Gson
 * and RxJava adapters, the ApiService built from it, and a new DataManager per injection from the
 * preferences and the service. Singleton bindings are shared within the component that
 * ComponentHolder keeps.
 */
package com.velvotix.app.customer.dagger2;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.velvotix.app.customer.R;

import java.io.IOException;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Provides the HTTP stack and the DataManager. The API base URL is the string resource
 * api_base_url; requests to any other host are sent to that host too.
 */
@Module
public class AppModule {

    private final Context mContext;

    public AppModule(Context context) {
        // Keeps the application context, so the module never holds an activity even when given
        // one.
        mContext = context.getApplicationContext();
    }

    @Provides
    Context provideContext() {
        return mContext;
    }

    @Provides
    @Singleton
    SharedPreferences provideSharedPreferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * Rewrites scheme, host and port of a request on another host (absolute URLs such as the
     * version check or partner files) to those of the base URL, keeping path and query.
     */
    @Provides
    public Interceptor providesIntercepter() {
        // Parsed once when the interceptor is provided; HttpUrl.get throws
        // IllegalArgumentException if the resource is not a valid http or https URL.
        final HttpUrl base = HttpUrl.get(baseUrl());
        return new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                HttpUrl url = request.url();
                // Example: with the base on port 8080, a request to another host on port 80 is
                // sent to the base host on 8080, with path and query unchanged.
                if (!url.host().equals(base.host()) || url.port() != base.port()) {
                    url = url.newBuilder()
                            .scheme(base.scheme())
                            .host(base.host())
                            .port(base.port())
                            .build();
                    // The rebuilt request keeps its method, headers and body; only the URL
                    // changes.
                    request = request.newBuilder().url(url).build();
                }
                return chain.proceed(request);
            }
        };
    }

    @Provides
    @Singleton
    OkHttpClient provideOkHttpClient(Interceptor interceptor) {
        // Added as an application interceptor, so it sees each call once, before OkHttp's own
        // retries and redirects.
        return new OkHttpClient.Builder()
                .addInterceptor(interceptor)
                .build();
    }

    @Provides
    @Singleton
    Retrofit provideRetrofit(OkHttpClient okhttpClient) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl())
                .client(okhttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }

    @Provides
    @Singleton
    ApiService provideUserApiService(Retrofit retrofit) {
        return retrofit.create(ApiService.class);
    }

    /**
     * Unscoped: each injection point gets its own DataManager, all sharing the singleton
     * preferences and service.
     */
    @Provides
    DataManager provideUserManager(SharedPreferences preferences, ApiService service) {
        return new DataManager(preferences, service);
    }

    /**
     * Read from resources on each call, so the interceptor and Retrofit use the same value.
     */
    private String baseUrl() {
        return mContext.getString(R.string.api_base_url);
    }
}
