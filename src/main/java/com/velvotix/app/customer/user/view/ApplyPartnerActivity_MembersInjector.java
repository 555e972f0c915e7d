/*
 * Fills ApplyPartnerActivity's mDataManager field from a stored Provider. injectMembers takes a
 * fresh value from the provider on each call and rejects a null target. The static
 * injectMDataManager does the same assignment without the null check. The constructor's assert
 * applies only when assertions are enabled.
 */
package com.velvotix.app.customer.user.view;

import com.velvotix.app.customer.dagger2.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ApplyPartnerActivity_MembersInjector
    implements MembersInjector<ApplyPartnerActivity> {
  private final Provider<DataManager> mDataManagerProvider;

  public ApplyPartnerActivity_MembersInjector(Provider<DataManager> mDataManagerProvider) {
    assert mDataManagerProvider != null;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  public static MembersInjector<ApplyPartnerActivity> create(
      Provider<DataManager> mDataManagerProvider) {

    return new ApplyPartnerActivity_MembersInjector(mDataManagerProvider);
  }

  @Override
  public void injectMembers(ApplyPartnerActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mDataManager = mDataManagerProvider.get();
  }

  public static void injectMDataManager(
      ApplyPartnerActivity instance, Provider<DataManager> mDataManagerProvider) {
    instance.mDataManager = mDataManagerProvider.get();
  }
}
