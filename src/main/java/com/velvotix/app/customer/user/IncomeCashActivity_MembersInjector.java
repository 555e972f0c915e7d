/*
 * Fills the mDataManager field of an IncomeCashActivity from a Provider, either through an
 * instance built by create or through the static injectMDataManager helper. injectMembers rejects
 * a null activity with a NullPointerException, while the static helper does no such check.
 */
package com.velvotix.app.customer.user;

import com.velvotix.app.customer.dagger2.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IncomeCashActivity_MembersInjector implements MembersInjector<IncomeCashActivity> {
  private final Provider<DataManager> mDataManagerProvider;

  public IncomeCashActivity_MembersInjector(Provider<DataManager> mDataManagerProvider) {  
    assert mDataManagerProvider != null;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  public static MembersInjector<IncomeCashActivity> create(Provider<DataManager> mDataManagerProvider) {  
      return new IncomeCashActivity_MembersInjector(mDataManagerProvider);
  }

  @Override
  public void injectMembers(IncomeCashActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get is called on every injection, so whether activities share one DataManager depends on the
    // provider's scope.
    instance.mDataManager = mDataManagerProvider.get();
  }

  public static void injectMDataManager(IncomeCashActivity instance, Provider<DataManager> mDataManagerProvider) {  
    instance.mDataManager = mDataManagerProvider.get();
  }
}
