/*
 * Sets SignedActivity1's mDataManager field from a Dagger Provider, calling get() once per
 * injection.
 */
package com.velvotix.app.customer.user.view;

import com.velvotix.app.customer.dagger2.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignedActivity1_MembersInjector implements MembersInjector<SignedActivity1> {
  private final Provider<DataManager> mDataManagerProvider;

  public SignedActivity1_MembersInjector(Provider<DataManager> mDataManagerProvider) {  
    // The assert runs only when assertions are enabled. Otherwise a null provider passes here and
    // fails at the first get().
    assert mDataManagerProvider != null;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  public static MembersInjector<SignedActivity1> create(Provider<DataManager> mDataManagerProvider) {  
      return new SignedActivity1_MembersInjector(mDataManagerProvider);
  }

  @Override
  public void injectMembers(SignedActivity1 instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mDataManager = mDataManagerProvider.get();
  }

  /**
   * Unlike injectMembers, this static form does not check instance for null.
   */
  public static void injectMDataManager(SignedActivity1 instance, Provider<DataManager> mDataManagerProvider) {  
    instance.mDataManager = mDataManagerProvider.get();
  }
}
