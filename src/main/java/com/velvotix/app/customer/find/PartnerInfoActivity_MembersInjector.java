/*
 * Dagger member injector that fills PartnerInfoActivity's dataManager field from a provider.
 * injectMembers rejects a null activity and asks the provider for a value on each call. The static
 * injectDataManager does the same assignment without the null check.
 */
package com.velvotix.app.customer.find;

import com.velvotix.app.customer.dagger2.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PartnerInfoActivity_MembersInjector
    implements MembersInjector<PartnerInfoActivity> {
  private final Provider<DataManager> dataManagerProvider;

  public PartnerInfoActivity_MembersInjector(Provider<DataManager> dataManagerProvider) {
    // This check only runs when JVM assertions are enabled; otherwise a null provider is accepted
    // here.
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<PartnerInfoActivity> create(
      Provider<DataManager> dataManagerProvider) {
    return new PartnerInfoActivity_MembersInjector(dataManagerProvider);
  }

  @Override
  public void injectMembers(PartnerInfoActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.dataManager = dataManagerProvider.get();
  }

  public static void injectDataManager(
      PartnerInfoActivity instance, Provider<DataManager> dataManagerProvider) {
    instance.dataManager = dataManagerProvider.get();
  }
}
