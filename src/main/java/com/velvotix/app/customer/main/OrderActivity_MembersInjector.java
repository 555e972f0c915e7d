/*
 * Dagger members injector that sets the dataManager field of OrderActivity from a provider. The
 * constructor asserts the provider is non-null, which is checked only when assertions are enabled,
 * and keeps it; create builds the same injector. injectMembers throws NullPointerException for a
 * null instance and calls get on the provider on each call. The static injectDataManager makes the
 * same assignment without the null check.
 */
package com.velvotix.app.customer.main;

import com.velvotix.app.customer.dagger2.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderActivity_MembersInjector implements MembersInjector<OrderActivity> {
  private final Provider<DataManager> dataManagerProvider;

  public OrderActivity_MembersInjector(Provider<DataManager> dataManagerProvider) {  
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<OrderActivity> create(Provider<DataManager> dataManagerProvider) {  
      return new OrderActivity_MembersInjector(dataManagerProvider);
  }

  @Override
  public void injectMembers(OrderActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.dataManager = dataManagerProvider.get();
  }

  public static void injectDataManager(OrderActivity instance, Provider<DataManager> dataManagerProvider) {
    instance.dataManager = dataManagerProvider.get();
  }
}
