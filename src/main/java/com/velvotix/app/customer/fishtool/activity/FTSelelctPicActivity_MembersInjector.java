/*
 * Dagger members injector that sets the dataManager field of an FTSelelctPicActivity from the
 * provider passed at construction, asking that provider via get() on each call. injectMembers
 * rejects a null target with a NullPointerException. The static injectDataManager does the same
 * assignment without that check.
 */
package com.velvotix.app.customer.fishtool.activity;

import com.velvotix.app.customer.dagger2.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FTSelelctPicActivity_MembersInjector implements MembersInjector<FTSelelctPicActivity> {
  private final Provider<DataManager> dataManagerProvider;

  public FTSelelctPicActivity_MembersInjector(Provider<DataManager> dataManagerProvider) {
    // The assert only runs when assertions are enabled, so otherwise a null provider surfaces as a
    // NullPointerException at the first injection.
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<FTSelelctPicActivity> create(
      Provider<DataManager> dataManagerProvider) {
    return new FTSelelctPicActivity_MembersInjector(dataManagerProvider);
  }

  @Override
  public void injectMembers(FTSelelctPicActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.dataManager = dataManagerProvider.get();
  }

  public static void injectDataManager(
      FTSelelctPicActivity instance, Provider<DataManager> dataManagerProvider) {
    instance.dataManager = dataManagerProvider.get();
  }
}
