/*
 * Creates a DataManager by calling its constructor directly with SharedPreferences and an
 * ApiService from two providers. This is a second route beside
 * AppModule_ProvideUserManagerFactory, which feeds the same two inputs to provideUserManager.
 */
package com.velvotix.app.customer.dagger2;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DataManager_Factory implements Factory<DataManager> {
  private final Provider<SharedPreferences> preferencesProvider;
  private final Provider<ApiService> userApiServiceProvider;

  public DataManager_Factory(
      Provider<SharedPreferences> preferencesProvider,
      Provider<ApiService> userApiServiceProvider) {
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert userApiServiceProvider != null;
    this.userApiServiceProvider = userApiServiceProvider;
  }

  @Override
  public DataManager get() {
    // No null check is needed, since a constructor cannot return null. Each call builds a new
    // DataManager.
    return new DataManager(preferencesProvider.get(), userApiServiceProvider.get());
  }

  public static Factory<DataManager> create(
      Provider<SharedPreferences> preferencesProvider,
      Provider<ApiService> userApiServiceProvider) {
    return new DataManager_Factory(preferencesProvider, userApiServiceProvider);
  }
}
