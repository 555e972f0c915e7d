/*
 * Supplies a DataManager by handing SharedPreferences and an ApiService, each taken from its own
 * provider, to AppModule.provideUserManager.
 */
package com.velvotix.app.customer.dagger2;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideUserManagerFactory implements Factory<DataManager> {
  private final AppModule module;
  private final Provider<SharedPreferences> preferencesProvider;
  private final Provider<ApiService> serviceProvider;

  public AppModule_ProvideUserManagerFactory(
      AppModule module,
      Provider<SharedPreferences> preferencesProvider,
      Provider<ApiService> serviceProvider) {
    // These asserts run only when Java assertions are enabled. With assertions off, a null
    // provider is stored and fails later inside get().
    assert module != null;
    this.module = module;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public DataManager get() {
    // The preferences provider is called before the service provider because Java evaluates
    // arguments left to right. A null DataManager from the module throws NullPointerException.
    return Preconditions.checkNotNull(
        module.provideUserManager(preferencesProvider.get(), serviceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DataManager> create(
      AppModule module,
      Provider<SharedPreferences> preferencesProvider,
      Provider<ApiService> serviceProvider) {
    return new AppModule_ProvideUserManagerFactory(module, preferencesProvider, serviceProvider);
  }
}
