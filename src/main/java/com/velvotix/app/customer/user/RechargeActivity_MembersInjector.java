/*
 * Holds a DataManager Provider and, on each injection, writes the Provider's get() result into
 * RechargeActivity.dataManager. The static injectDataManager makes the same assignment without the
 * null check.
 */
package com.velvotix.app.customer.user;

import com.velvotix.app.customer.dagger2.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RechargeActivity_MembersInjector implements MembersInjector<RechargeActivity> {
  private final Provider<DataManager> dataManagerProvider;

  public RechargeActivity_MembersInjector(Provider<DataManager> dataManagerProvider) {  
    // This check runs only when assertions are enabled.
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<RechargeActivity> create(Provider<DataManager> dataManagerProvider) {  
      return new RechargeActivity_MembersInjector(dataManagerProvider);
  }

  @Override
  public void injectMembers(RechargeActivity instance) {  
    // A null instance is rejected before the Provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.dataManager = dataManagerProvider.get();
  }

  public static void injectDataManager(RechargeActivity instance, Provider<DataManager> dataManagerProvider) {
    instance.dataManager = dataManagerProvider.get();
  }
}
