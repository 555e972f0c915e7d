/*
 * Supplies SignedFishToolActivity with its DataManager from a Provider. The provider is fixed when
 * the injector is built. Each injectMembers call asks the provider for a value and writes it into
 * the activity's mDataManager field. The static helper does the same write for any given provider
 * without needing an injector instance.
 */
package com.velvotix.app.customer.find.activity;

import com.velvotix.app.customer.dagger2.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignedFishToolActivity_MembersInjector implements
    MembersInjector<SignedFishToolActivity> {
  private final Provider<DataManager> mDataManagerProvider;

  public SignedFishToolActivity_MembersInjector(Provider<DataManager> mDataManagerProvider) {  
    // The assert only runs when assertions are enabled. Otherwise a null provider is stored and
    // fails later, in get.
    assert mDataManagerProvider != null;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  public static MembersInjector<SignedFishToolActivity> create(Provider<DataManager> mDataManagerProvider) {  
    return new SignedFishToolActivity_MembersInjector(mDataManagerProvider);
  }

  @Override
  public void injectMembers(SignedFishToolActivity instance) {
    // A null activity is rejected before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mDataManager = mDataManagerProvider.get();
  }
  
  public static void injectMDataManager(SignedFishToolActivity instance, Provider<DataManager> mDataManagerProvider) {
    instance.mDataManager = mDataManagerProvider.get();
  }
}
