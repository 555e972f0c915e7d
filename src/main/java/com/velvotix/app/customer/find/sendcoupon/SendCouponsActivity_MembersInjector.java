/*
 * Sets SendCouponsActivity's dataManager field from a Provider, either through an instance built
 * by create or through the static injectDataManager. Each call asks the provider anew, so whether
 * the same DataManager comes back depends on that provider.
 */
package com.velvotix.app.customer.find.sendcoupon;

import com.velvotix.app.customer.dagger2.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SendCouponsActivity_MembersInjector implements MembersInjector<SendCouponsActivity> {
  private final Provider<DataManager> dataManagerProvider;

  public SendCouponsActivity_MembersInjector(Provider<DataManager> dataManagerProvider) {  
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<SendCouponsActivity> create(Provider<DataManager> dataManagerProvider) {  
      return new SendCouponsActivity_MembersInjector(dataManagerProvider);
  }

  @Override
  public void injectMembers(SendCouponsActivity instance) {  
    // Only injectMembers rejects a null instance; injectDataManager dereferences it directly.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.dataManager = dataManagerProvider.get();
  }

  public static void injectDataManager(SendCouponsActivity instance, Provider<DataManager> dataManagerProvider) {  
    instance.dataManager = dataManagerProvider.get();
  }
}
