/*
 * Supplies an AddSiteActivity with its DataManager by writing the activity's dataManager field
 * from a Provider. The Dagger framework builds this injector through create and calls
 * injectMembers on an activity that already exists.
 */
package com.velvotix.app.customer.find;

import com.velvotix.app.customer.dagger2.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddSiteActivity_MembersInjector implements MembersInjector<AddSiteActivity> {
  private final Provider<DataManager> dataManagerProvider;

  public AddSiteActivity_MembersInjector(Provider<DataManager> dataManagerProvider) {
    // A null provider is rejected here only when JVM assertions are enabled; otherwise it is
    // stored, and the first get call throws NullPointerException.
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<AddSiteActivity> create(
      Provider<DataManager> dataManagerProvider) {
    return new AddSiteActivity_MembersInjector(dataManagerProvider);
  }

  @Override
  public void injectMembers(AddSiteActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked again on each injection, so whether the activity gets a shared or a
    // new DataManager depends on how the provider is scoped.
    instance.dataManager = dataManagerProvider.get();
  }

  public static void injectDataManager(
      AddSiteActivity instance, Provider<DataManager> dataManagerProvider) {
    // Static form for callers that already hold a provider; unlike injectMembers it does not check
    // the instance for null first.
    instance.dataManager = dataManagerProvider.get();
  }
}
