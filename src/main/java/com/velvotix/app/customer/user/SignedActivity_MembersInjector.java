/*
 * Supplies a SignedActivity with its DataManager, asking the stored Provider for a value each time
 * an injection runs. The instance method and the static helper assign the same field.
 */
package com.velvotix.app.customer.user;

import com.velvotix.app.customer.dagger2.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignedActivity_MembersInjector implements MembersInjector<SignedActivity> {
  private final Provider<DataManager> mDataManagerProvider;

  public SignedActivity_MembersInjector(Provider<DataManager> mDataManagerProvider) {
    // Checked only when assertions are enabled. Otherwise a null provider is stored and fails at
    // the first injection.
    assert mDataManagerProvider != null;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  public static MembersInjector<SignedActivity> create(Provider<DataManager> mDataManagerProvider) {
    return new SignedActivity_MembersInjector(mDataManagerProvider);
  }

  @Override
  public void injectMembers(SignedActivity instance) {
    // A null instance is rejected before the provider is asked for anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mDataManager = mDataManagerProvider.get();
  }

  /**
   * Static form with no null check, so a null instance fails with a plain NullPointerException.
   */
  public static void injectMDataManager(SignedActivity instance,
      Provider<DataManager> mDataManagerProvider) {
    instance.mDataManager = mDataManagerProvider.get();
  }
}
