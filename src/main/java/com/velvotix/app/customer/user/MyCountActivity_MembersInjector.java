/*
 * Dagger members injector that fills MyCountActivity's mDataManager from a provider.
 */
package com.velvotix.app.customer.user;

import com.velvotix.app.customer.dagger2.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyCountActivity_MembersInjector implements MembersInjector<MyCountActivity> {
  private final Provider<DataManager> mDataManagerProvider;

  public MyCountActivity_MembersInjector(Provider<DataManager> mDataManagerProvider) {
    // Checked only when Java assertions are on; a null provider otherwise surfaces on the first
    // get().
    assert mDataManagerProvider != null;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  public static MembersInjector<MyCountActivity> create(Provider<DataManager> mDataManagerProvider) {
      return new MyCountActivity_MembersInjector(mDataManagerProvider);
  }

  @Override
  public void injectMembers(MyCountActivity instance) {
    // A null activity is refused with a NullPointerException before the provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mDataManager = mDataManagerProvider.get();
  }

  /**
   * Unlike injectMembers, this static helper doesn't check instance, so null fails with
   * NullPointerException on the assignment.
   */
  public static void injectMDataManager(MyCountActivity instance, Provider<DataManager> mDataManagerProvider) {
    instance.mDataManager = mDataManagerProvider.get();
  }
}
