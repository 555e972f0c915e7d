/*
 * Sets dataManager on a FishNameActivity from a Provider. injectMembers refuses a null instance,
 * while the static injectDataManager skips that check, and both call get each time they run.
 */
package com.velvotix.app.customer.user;

import com.velvotix.app.customer.dagger2.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FishNameActivity_MembersInjector implements MembersInjector<FishNameActivity> {
  private final Provider<DataManager> dataManagerProvider;

  public FishNameActivity_MembersInjector(Provider<DataManager> dataManagerProvider) {  
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<FishNameActivity> create(Provider<DataManager> dataManagerProvider) {  
    return new FishNameActivity_MembersInjector(dataManagerProvider);
  }

  @Override
  public void injectMembers(FishNameActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // This value must be set before FishNameActivity.onCreate builds BillFishNamePresenter, which
    // is handed dataManager.
    instance.dataManager = dataManagerProvider.get();
  }

  public static void injectDataManager(FishNameActivity instance, Provider<DataManager> dataManagerProvider) {
    instance.dataManager = dataManagerProvider.get();
  }
}
