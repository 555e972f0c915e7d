/*
 * Dagger members injector that fills ShopHomeFragment's mDataManager field, calling its provider's
 * get once per injection.
 */
package com.velvotix.app.customer.fishtool.fragment;

import com.velvotix.app.customer.dagger2.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShopHomeFragment_MembersInjector implements MembersInjector<ShopHomeFragment> {
  private final Provider<DataManager> mDataManagerProvider;

  public ShopHomeFragment_MembersInjector(Provider<DataManager> mDataManagerProvider) {  
    // The assert runs only when assertions are enabled; otherwise a null provider surfaces as a
    // NullPointerException when injectMembers first calls get.
    assert mDataManagerProvider != null;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  public static MembersInjector<ShopHomeFragment> create(Provider<DataManager> mDataManagerProvider) {  
      return new ShopHomeFragment_MembersInjector(mDataManagerProvider);
  }

  @Override
  public void injectMembers(ShopHomeFragment instance) {  
    // A null target is rejected with an explicit message instead of failing at the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mDataManager = mDataManagerProvider.get();
  }

  /**
   * The static variant assigns the field with no null check on the instance.
   */
  public static void injectMDataManager(ShopHomeFragment instance, Provider<DataManager> mDataManagerProvider) {  
    instance.mDataManager = mDataManagerProvider.get();
  }
}
