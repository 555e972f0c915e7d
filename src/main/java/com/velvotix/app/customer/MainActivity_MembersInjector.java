/*
 * Fills MainActivity's dataManager field from a Provider, calling get() on each injection.
 * injectMembers rejects a null instance with a NullPointerException. The static injectDataManager
 * assigns the field without that check.
 */
package com.velvotix.app.customer;

import com.velvotix.app.customer.dagger2.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<DataManager> dataManagerProvider;

  public MainActivity_MembersInjector(Provider<DataManager> dataManagerProvider) {
    // The assert runs only when assertions are enabled, so a null provider is otherwise accepted
    // here.
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<MainActivity> create(Provider<DataManager> dataManagerProvider) {
    return new MainActivity_MembersInjector(dataManagerProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.dataManager = dataManagerProvider.get();
  }

  public static void injectDataManager(
      MainActivity instance, Provider<DataManager> dataManagerProvider) {
    instance.dataManager = dataManagerProvider.get();
  }
}
