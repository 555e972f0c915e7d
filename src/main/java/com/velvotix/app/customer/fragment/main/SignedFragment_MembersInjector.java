package com.velvotix.app.customer.fragment.main;

import com.velvotix.app.customer.dagger2.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the injected mDataManager field of SignedFragment from the provider.
 */
public final class SignedFragment_MembersInjector implements MembersInjector<SignedFragment> {
  private final Provider<DataManager> mDataManagerProvider;

  public SignedFragment_MembersInjector(Provider<DataManager> mDataManagerProvider) {  
    // Checked only when assertions are enabled; otherwise a null provider fails later, at get().
    assert mDataManagerProvider != null;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  public static MembersInjector<SignedFragment> create(Provider<DataManager> mDataManagerProvider) {  
      return new SignedFragment_MembersInjector(mDataManagerProvider);
  }

  @Override
  public void injectMembers(SignedFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call takes whatever the provider returns at that moment and replaces the field.
    instance.mDataManager = mDataManagerProvider.get();
  }

  /**
   * A null instance throws NullPointerException here too, without the message above.
   */
  public static void injectMDataManager(SignedFragment instance, Provider<DataManager> mDataManagerProvider) {  
    instance.mDataManager = mDataManagerProvider.get();
  }
}
