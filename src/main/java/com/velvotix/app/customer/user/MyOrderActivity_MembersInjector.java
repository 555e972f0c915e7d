/*
 * Sets MyOrderActivity's dataManager field from a Provider<DataManager>. The stored provider's
 * get() result is assigned on each injectMembers or injectDataManager call.
 */
package com.velvotix.app.customer.user;

import com.velvotix.app.customer.dagger2.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyOrderActivity_MembersInjector implements MembersInjector<MyOrderActivity> {
  private final Provider<DataManager> dataManagerProvider;

  public MyOrderActivity_MembersInjector(Provider<DataManager> dataManagerProvider) {  
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public void injectMembers(MyOrderActivity instance) {  
    // A null activity is rejected with an exception before the provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.dataManager = dataManagerProvider.get();
  }

  public static MembersInjector<MyOrderActivity> create(Provider<DataManager> dataManagerProvider) {    return new MyOrderActivity_MembersInjector(dataManagerProvider);
  }

  /**
   * This static variant has no null check, so a null instance fails at the field write.
   */
  public static void injectDataManager(MyOrderActivity instance, Provider<DataManager> dataManagerProvider) {    instance.dataManager = dataManagerProvider.get();
  }
}
