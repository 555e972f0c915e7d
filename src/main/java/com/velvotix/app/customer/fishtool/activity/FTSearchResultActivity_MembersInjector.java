/*
 * Fills the activity's single injected field, dataManager, from a Dagger provider. create and the
 * constructor keep the provider. injectMembers rejects a null activity and then calls the
 * provider's get each time it runs. injectDataManager sets the field without that null check.
 */
package com.velvotix.app.customer.fishtool.activity;

import com.velvotix.app.customer.dagger2.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FTSearchResultActivity_MembersInjector
    implements MembersInjector<FTSearchResultActivity> {
  private final Provider<DataManager> dataManagerProvider;

  public FTSearchResultActivity_MembersInjector(
      Provider<DataManager> dataManagerProvider) {
    // The assert only fires when the JVM runs with assertions enabled.
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<FTSearchResultActivity> create(
      Provider<DataManager> dataManagerProvider) {
    return new FTSearchResultActivity_MembersInjector(dataManagerProvider);
  }

  @Override
  public void injectMembers(FTSearchResultActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.dataManager = dataManagerProvider.get();
  }

  public static void injectDataManager(
      FTSearchResultActivity instance, Provider<DataManager> dataManagerProvider) {
    instance.dataManager = dataManagerProvider.get();
  }
}
