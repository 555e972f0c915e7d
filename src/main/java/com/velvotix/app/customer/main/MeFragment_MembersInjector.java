/*
 * Dagger members injector that sets the mDataManager field of MeFragment from a provider. The
 * constructor asserts the provider is non-null, which is checked only when assertions are enabled,
 * and keeps it; create builds the same injector. injectMembers throws NullPointerException for a
 * null instance and calls get on the provider on each call. The static injectMDataManager assigns
 * the same field without the null check.
 */
package com.velvotix.app.customer.main;

import com.velvotix.app.customer.dagger2.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MeFragment_MembersInjector implements MembersInjector<MeFragment> {
  private final Provider<DataManager> mDataManagerProvider;

  public MeFragment_MembersInjector(Provider<DataManager> mDataManagerProvider) {  
    assert mDataManagerProvider != null;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  public static MembersInjector<MeFragment> create(Provider<DataManager> mDataManagerProvider) {  
      return new MeFragment_MembersInjector(mDataManagerProvider);
  }

  @Override
  public void injectMembers(MeFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mDataManager = mDataManagerProvider.get();
  }

  public static void injectMDataManager(MeFragment instance, Provider<DataManager> mDataManagerProvider) {
    instance.mDataManager = mDataManagerProvider.get();
  }
}
