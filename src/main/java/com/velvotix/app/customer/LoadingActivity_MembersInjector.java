/*
 * Fills LoadingActivity's package-visible dataManager field from a Provider, calling get() afresh
 * on each injection. create wraps the constructor. The static injectDataManager performs the same
 * assignment but without the null check on the instance.
 */
package com.velvotix.app.customer;

import com.velvotix.app.customer.dagger2.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoadingActivity_MembersInjector implements MembersInjector<LoadingActivity> {
  private final Provider<DataManager> dataManagerProvider;

  public LoadingActivity_MembersInjector(Provider<DataManager> dataManagerProvider) {
    // The assert runs only when assertions are enabled. Otherwise a null provider is stored and
    // surfaces as an exception on the first injection.
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<LoadingActivity> create(
      Provider<DataManager> dataManagerProvider) {
    return new LoadingActivity_MembersInjector(dataManagerProvider);
  }

  @Override
  public void injectMembers(LoadingActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.dataManager = dataManagerProvider.get();
  }

  public static void injectDataManager(
      LoadingActivity instance, Provider<DataManager> dataManagerProvider) {
    instance.dataManager = dataManagerProvider.get();
  }
}
