/*
 * Dagger members injector that fills FTSeachActivity's dataManager field from a provider. The
 * constructor asserts that the provider is non-null, and that check runs only with assertions
 * enabled. injectMembers rejects a null activity with a NullPointerException, then stores
 * provider.get().
 */
package com.velvotix.app.customer.fishtool.activity;

import com.velvotix.app.customer.dagger2.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FTSeachActivity_MembersInjector implements MembersInjector<FTSeachActivity> {
  private final Provider<DataManager> dataManagerProvider;

  public FTSeachActivity_MembersInjector(Provider<DataManager> dataManagerProvider) {
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<FTSeachActivity> create(Provider<DataManager> dataManagerProvider) {
    return new FTSeachActivity_MembersInjector(dataManagerProvider);
  }

  @Override
  public void injectMembers(FTSeachActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.dataManager = dataManagerProvider.get();
  }

  public static void injectDataManager(
      FTSeachActivity instance, Provider<DataManager> dataManagerProvider) {
    // This static variant does the same assignment but has no null check on the instance.
    instance.dataManager = dataManagerProvider.get();
  }
}
