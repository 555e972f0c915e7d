/*
 * Sets the dataManager field of an ActivitySystemMessage from a Provider. create wraps a provider
 * in an injector, and injectMembers rejects a null instance before calling get. The static
 * injectDataManager makes the same assignment without that check.
 */
package com.velvotix.app.customer.user;

import com.velvotix.app.customer.dagger2.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivitySystemMessage_MembersInjector implements MembersInjector<ActivitySystemMessage> {
  private final Provider<DataManager> dataManagerProvider;

  public ActivitySystemMessage_MembersInjector(Provider<DataManager> dataManagerProvider) {  
    // The assert only runs when assertions are enabled, so otherwise a null provider is stored as
    // is.
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<ActivitySystemMessage> create(Provider<DataManager> dataManagerProvider) {  
    return new ActivitySystemMessage_MembersInjector(dataManagerProvider);
  }

  @Override
  public void injectMembers(ActivitySystemMessage instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.dataManager = dataManagerProvider.get();
  }

  public static void injectDataManager(ActivitySystemMessage instance, Provider<DataManager> dataManagerProvider) {
    instance.dataManager = dataManagerProvider.get();
  }
}
