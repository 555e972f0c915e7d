/*
 * Supplies ApiService to the dependency graph. Each get() takes a Retrofit from its provider and
 * passes it to AppModule.provideUserApiService, so no instance is cached here. create only wraps
 * the constructor, and both inputs stay fixed after construction.
 */
package com.velvotix.app.customer.dagger2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AppModule_ProvideUserApiServiceFactory implements Factory<ApiService> {
  private final AppModule module;
  private final Provider<Retrofit> retrofitProvider;

  public AppModule_ProvideUserApiServiceFactory(
      AppModule module,
      Provider<Retrofit> retrofitProvider) {
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ApiService get() {
    // If the module method returns null, this throws a NullPointerException carrying the message
    // below.
    return Preconditions.checkNotNull(
        module.provideUserApiService(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ApiService> create(
      AppModule module,
      Provider<Retrofit> retrofitProvider) {
    return new AppModule_ProvideUserApiServiceFactory(module, retrofitProvider);
  }
}
