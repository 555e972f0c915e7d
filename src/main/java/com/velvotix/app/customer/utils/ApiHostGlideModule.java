/*
 * Plugs an OkHttp client into Glide so image downloads pass through the app's interceptor from
 * AppModule; Glide calls applyOptions and registerComponents while it initialises.
 */
package com.velvotix.app.customer.utils;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.GlideModule;
import com.velvotix.app.customer.dagger2.AppModule;

import java.io.InputStream;

import okhttp3.OkHttpClient;

/**
 * Declared in the manifest: Glide fetches web images through OkHttp with the app's interceptor,
 * so an image on any host is fetched from the api_base_url server (path and query kept). It
 * replaces the integration's own OkHttpGlideModule, whose aar manifest the build does not merge.
 */
public class ApiHostGlideModule implements GlideModule {

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
    }

    @Override
    public void registerComponents(Context context, Glide glide) {
        // A separate client carrying only this interceptor, built once each time components are
        // registered.
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new AppModule(context).providesIntercepter())
                .build();
        // Replaces the loader Glide uses for GlideUrl models, so every URL image is fetched
        // through this client.
        glide.register(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(client));
    }
}
