/*
 * Fills PayPiaoActivity.dataManager from a Provider. create wraps a provider in a new injector.
 * injectMembers rejects a null activity with NullPointerException, then assigns provider.get().
 * The static injectDataManager does the same assignment without that check. The assert in the
 * constructor only runs when assertions are enabled.
 */
package com.velvotix.app.customer.fishtool.activity;

import com.velvotix.app.customer.dagger2.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PayPiaoActivity_MembersInjector implements MembersInjector<PayPiaoActivity> {
  private final Provider<DataManager> dataManagerProvider;

  public PayPiaoActivity_MembersInjector(Provider<DataManager> dataManagerProvider) {  
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<PayPiaoActivity> create(Provider<DataManager> dataManagerProvider) {  
      return new PayPiaoActivity_MembersInjector(dataManagerProvider);
  }

  @Override
  public void injectMembers(PayPiaoActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.dataManager = dataManagerProvider.get();
  }

  public static void injectDataManager(PayPiaoActivity instance, Provider<DataManager> dataManagerProvider) {  
    instance.dataManager = dataManagerProvider.get();
  }
}
