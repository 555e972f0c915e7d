/*
 * Supplies HpAttitudeActivity's dataManager field from a Provider. injectMembers checks the
 * instance for null and then assigns provider.get(). The static injectDataManager does the same
 * assignment without that check.
 */
package com.velvotix.app.customer.find;

import com.velvotix.app.customer.dagger2.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * App 黑漂有态度页面
 */

public final class HpAttitudeActivity_MembersInjector implements MembersInjector<HpAttitudeActivity> {
  private final Provider<DataManager> dataManagerProvider;

  public HpAttitudeActivity_MembersInjector(Provider<DataManager> dataManagerProvider) {
    // The assert only runs when assertions are enabled; otherwise a null provider is accepted here
    // and fails later at get.
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<HpAttitudeActivity> create(Provider<DataManager> dataManagerProvider) {
      return new HpAttitudeActivity_MembersInjector(dataManagerProvider);
  }

  @Override
  public void injectMembers(HpAttitudeActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.dataManager = dataManagerProvider.get();
  }

  public static void injectDataManager(
      HpAttitudeActivity instance, Provider<DataManager> dataManagerProvider) {
    instance.dataManager = dataManagerProvider.get();
  }
}
