/*
 * Provides the OkHttp Interceptor built by AppModule.providesIntercepter. That method takes no
 * inputs, so the factory holds only the module.
 */
package com.velvotix.app.customer.dagger2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.Interceptor;

public final class AppModule_ProvidesIntercepterFactory implements Factory<Interceptor> {
  private final AppModule module;

  public AppModule_ProvidesIntercepterFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Interceptor get() {
    // A null interceptor from the module throws NullPointerException here, carrying this message.
    return Preconditions.checkNotNull(
        module.providesIntercepter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Interceptor> create(AppModule module) {
    return new AppModule_ProvidesIntercepterFactory(module);
  }
}
