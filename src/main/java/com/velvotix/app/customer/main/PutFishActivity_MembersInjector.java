/*
 * Fills the activity's injected DataManager field from a Provider. The constructor or create keeps
 * the provider, and each injectMembers call asks it for a fresh get() result. injectDataManager
 * does the same assignment without the null check.
 */
package com.velvotix.app.customer.main;

import com.velvotix.app.customer.dagger2.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PutFishActivity_MembersInjector implements MembersInjector<PutFishActivity> {
  private final Provider<DataManager> dataManagerProvider;

  public PutFishActivity_MembersInjector(Provider<DataManager> dataManagerProvider) {  
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<PutFishActivity> create(Provider<DataManager> dataManagerProvider) {  
      return new PutFishActivity_MembersInjector(dataManagerProvider);
  }

  @Override
  public void injectMembers(PutFishActivity instance) {  
    // A null instance fails here with a clear message; the constructor's assert only runs when
    // assertions are enabled.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.dataManager = dataManagerProvider.get();
  }

  public static void injectDataManager(PutFishActivity instance, Provider<DataManager> dataManagerProvider) {  
    instance.dataManager = dataManagerProvider.get();
  }
}
