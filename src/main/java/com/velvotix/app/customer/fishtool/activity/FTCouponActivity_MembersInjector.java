/*
 * Sets the @Inject dataManager field of FTCouponActivity from a Provider. injectMembers throws
 * NullPointerException for a null activity before asking the provider for a value. The static
 * injectDataManager writes the field directly with no null check, and create only wraps the
 * constructor.
 */
package com.velvotix.app.customer.fishtool.activity;

import com.velvotix.app.customer.dagger2.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FTCouponActivity_MembersInjector implements MembersInjector<FTCouponActivity> {
  private final Provider<DataManager> dataManagerProvider;

  public FTCouponActivity_MembersInjector(Provider<DataManager> dataManagerProvider) {
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<FTCouponActivity> create(
      Provider<DataManager> dataManagerProvider) {
    return new FTCouponActivity_MembersInjector(dataManagerProvider);
  }

  @Override
  public void injectMembers(FTCouponActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked on each injection. FTCouponActivity later relies on this field in
    // getUserShopCoupon.
    instance.dataManager = dataManagerProvider.get();
  }

  public static void injectDataManager(
      FTCouponActivity instance, Provider<DataManager> dataManagerProvider) {
    instance.dataManager = dataManagerProvider.get();
  }
}
