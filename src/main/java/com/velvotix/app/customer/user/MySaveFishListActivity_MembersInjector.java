/*
 * Fills MySaveFishListActivity's mDataManager field from a Provider<DataManager>, either through
 * injectMembers on an instance built by create or the constructor, or through the static
 * injectMDataManager.
 */
package com.velvotix.app.customer.user;

import com.velvotix.app.customer.dagger2.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MySaveFishListActivity_MembersInjector implements MembersInjector<MySaveFishListActivity> {
  private final Provider<DataManager> mDataManagerProvider;

  public MySaveFishListActivity_MembersInjector(Provider<DataManager> mDataManagerProvider) {  
    // The assert is checked only when JVM assertions are enabled; otherwise a null provider is
    // kept and fails later at get().
    assert mDataManagerProvider != null;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  public static MembersInjector<MySaveFishListActivity> create(Provider<DataManager> mDataManagerProvider) {  
    return new MySaveFishListActivity_MembersInjector(mDataManagerProvider);
  }

  @Override
  public void injectMembers(MySaveFishListActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mDataManager = mDataManagerProvider.get();
  }

  /**
   * Unlike injectMembers, this static helper does not check instance for null, so a null instance
   * throws only when the field is assigned.
   */
  public static void injectMDataManager(MySaveFishListActivity instance, Provider<DataManager> mDataManagerProvider) {  
    instance.mDataManager = mDataManagerProvider.get();
  }
}
