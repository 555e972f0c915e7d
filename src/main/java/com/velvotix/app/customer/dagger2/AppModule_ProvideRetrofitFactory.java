/*
 * Builds the Retrofit instance for injection by passing an OkHttpClient, taken from its provider,
 * into AppModule.provideRetrofit.
 */
package com.velvotix.app.customer.dagger2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class AppModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final AppModule module;
  private final Provider<OkHttpClient> okhttpClientProvider;

  public AppModule_ProvideRetrofitFactory(
      AppModule module,
      Provider<OkHttpClient> okhttpClientProvider) {
    assert module != null;
    this.module = module;
    assert okhttpClientProvider != null;
    this.okhttpClientProvider = okhttpClientProvider;
  }

  @Override
  public Retrofit get() {
    // Each call fetches a client and calls the module again, with no caching in this class. If the
    // module returns null, NullPointerException is thrown with this message instead of the null
    // reaching an injected field.
    return Preconditions.checkNotNull(
        module.provideRetrofit(okhttpClientProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Retrofit> create(
      AppModule module,
      Provider<OkHttpClient> okhttpClientProvider) {
    return new AppModule_ProvideRetrofitFactory(module, okhttpClientProvider);
  }
}
