/*
 * Supplies CouponDetailActivity's dataManager field from a Provider, calling its get() once per
 * injection.
 */
package com.velvotix.app.customer.find.sendcoupon;

import com.velvotix.app.customer.dagger2.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CouponDetailActivity_MembersInjector implements MembersInjector<CouponDetailActivity> {
  private final Provider<DataManager> dataManagerProvider;

  public CouponDetailActivity_MembersInjector(Provider<DataManager> dataManagerProvider) {  
    // The assert checks only when assertions are enabled.
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<CouponDetailActivity> create(Provider<DataManager> dataManagerProvider) {  
      return new CouponDetailActivity_MembersInjector(dataManagerProvider);
  }

  @Override
  public void injectMembers(CouponDetailActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.dataManager = dataManagerProvider.get();
  }

  /**
   * Unlike injectMembers, this assigns without checking instance for null.
   */
  public static void injectDataManager(CouponDetailActivity instance, Provider<DataManager> dataManagerProvider) {
    instance.dataManager = dataManagerProvider.get();
  }
}
