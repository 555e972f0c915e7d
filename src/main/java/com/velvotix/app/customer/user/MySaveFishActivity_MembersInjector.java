/*
 * Fills MySaveFishActivity's dataManager field from a Provider<DataManager>, either through
 * injectMembers on an instance built by create or the constructor, or through the static
 * injectDataManager.
 */
package com.velvotix.app.customer.user;

import com.velvotix.app.customer.dagger2.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MySaveFishActivity_MembersInjector implements MembersInjector<MySaveFishActivity> {
  private final Provider<DataManager> dataManagerProvider;

  public MySaveFishActivity_MembersInjector(Provider<DataManager> dataManagerProvider) {  
    // The assert is checked only when JVM assertions are enabled; otherwise a null provider is
    // stored and fails later at get().
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<MySaveFishActivity> create(Provider<DataManager> dataManagerProvider) {  
    return new MySaveFishActivity_MembersInjector(dataManagerProvider);
  }

  @Override
  public void injectMembers(MySaveFishActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.dataManager = dataManagerProvider.get();
  }

  /**
   * Unlike injectMembers, this static helper does not check instance for null before assigning.
   */
  public static void injectDataManager(MySaveFishActivity instance, Provider<DataManager> dataManagerProvider) {  
    instance.dataManager = dataManagerProvider.get();
  }
}
