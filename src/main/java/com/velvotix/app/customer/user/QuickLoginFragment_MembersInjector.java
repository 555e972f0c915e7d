/*
 * Dagger member injector that sets QuickLoginFragment.dataManager from a Provider, either through
 * the instance method injectMembers or the static helper injectDataManager.
 */
package com.velvotix.app.customer.user;

import com.velvotix.app.customer.dagger2.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QuickLoginFragment_MembersInjector implements MembersInjector<QuickLoginFragment> {
  private final Provider<DataManager> dataManagerProvider;

  public QuickLoginFragment_MembersInjector(Provider<DataManager> dataManagerProvider) {  
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<QuickLoginFragment> create(Provider<DataManager> dataManagerProvider) {  
      return new QuickLoginFragment_MembersInjector(dataManagerProvider);
  }

  @Override
  public void injectMembers(QuickLoginFragment instance) {  
    // A null fragment raises NullPointerException here, while injectDataManager has no such check.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Provider.get is called on every injection, so whether fragments share one DataManager
    // depends on the provider's scope.
    instance.dataManager = dataManagerProvider.get();
  }

  public static void injectDataManager(QuickLoginFragment instance, Provider<DataManager> dataManagerProvider) {  
    instance.dataManager = dataManagerProvider.get();
  }
}
