/*
 * Fills the @Inject dataManager field of an AdvertisementActivity from a Provider. injectMembers
 * rejects a null activity with NullPointerException before asking the provider for a value. The
 * static injectDataManager writes the same field with no null check, and create only wraps the
 * constructor.
 */
package com.velvotix.app.customer.fishtool.activity;

import com.velvotix.app.customer.dagger2.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AdvertisementActivity_MembersInjector
    implements MembersInjector<AdvertisementActivity> {
  private final Provider<DataManager> dataManagerProvider;

  public AdvertisementActivity_MembersInjector(Provider<DataManager> dataManagerProvider) {
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<AdvertisementActivity> create(
      Provider<DataManager> dataManagerProvider) {
    return new AdvertisementActivity_MembersInjector(dataManagerProvider);
  }

  @Override
  public void injectMembers(AdvertisementActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked on each injection, so each activity instance gets whatever the
    // provider yields at that moment.
    instance.dataManager = dataManagerProvider.get();
  }

  public static void injectDataManager(
      AdvertisementActivity instance, Provider<DataManager> dataManagerProvider) {
    instance.dataManager = dataManagerProvider.get();
  }
}
