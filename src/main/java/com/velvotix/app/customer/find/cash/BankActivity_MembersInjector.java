/*
 * Supplies BankActivity's injected dataManager field. The constructor stores a provider, and
 * create wraps one. injectMembers takes a DataManager from the provider and assigns it, throwing
 * NullPointerException for a null activity. The static injectDataManager does the same assignment
 * without the null check.
 */
package com.velvotix.app.customer.find.cash;

import com.velvotix.app.customer.dagger2.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BankActivity_MembersInjector implements MembersInjector<BankActivity> {
  private final Provider<DataManager> dataManagerProvider;

  public BankActivity_MembersInjector(Provider<DataManager> dataManagerProvider) {  
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<BankActivity> create(Provider<DataManager> dataManagerProvider) {  
      return new BankActivity_MembersInjector(dataManagerProvider);
  }

  @Override
  public void injectMembers(BankActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.dataManager = dataManagerProvider.get();
  }

  public static void injectDataManager(BankActivity instance, Provider<DataManager> dataManagerProvider) {
    instance.dataManager = dataManagerProvider.get();
  }
}
