/*
 * Factory that builds an OkHttpClient from the module and the Interceptor returned by
 * interceptorProvider, and rejects a null result.
 */
package com.velvotix.app.customer.dagger2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class AppModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final AppModule module;
  /**
   * Queried on every get, so each get builds a new client; caching for the Singleton scope is left
   * to whatever wraps this factory.
   */
  private final Provider<Interceptor> interceptorProvider;

  public AppModule_ProvideOkHttpClientFactory(
      AppModule module,
      Provider<Interceptor> interceptorProvider) {
    assert module != null;
    this.module = module;
    assert interceptorProvider != null;
    this.interceptorProvider = interceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // A null from provideOkHttpClient throws NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideOkHttpClient(interceptorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OkHttpClient> create(
      AppModule module,
      Provider<Interceptor> interceptorProvider) {
    return new AppModule_ProvideOkHttpClientFactory(module, interceptorProvider);
  }
}
