/*
 * Supplies DepositsActivity's dataManager field from a provider. create builds an injector around
 * the provider, and injectMembers or the static injectDataManager calls get() on each injection
 * and assigns the result.
 */
package com.velvotix.app.customer.main.sitedetail.activity;

import com.velvotix.app.customer.dagger2.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DepositsActivity_MembersInjector implements MembersInjector<DepositsActivity> {
  private final Provider<DataManager> dataManagerProvider;

  public DepositsActivity_MembersInjector(Provider<DataManager> dataManagerProvider) {
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public void injectMembers(DepositsActivity instance) {
    // Rejects a null activity with an exception; injectDataManager has no such check.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.dataManager = dataManagerProvider.get();
  }

  public static MembersInjector<DepositsActivity> create(
      Provider<DataManager> dataManagerProvider) {
    return new DepositsActivity_MembersInjector(dataManagerProvider);
  }

  public static void injectDataManager(
      DepositsActivity instance, Provider<DataManager> dataManagerProvider) {
    instance.dataManager = dataManagerProvider.get();
  }
}
