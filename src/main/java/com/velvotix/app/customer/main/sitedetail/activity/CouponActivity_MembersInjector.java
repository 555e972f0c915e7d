/*
 * Dagger members injector that sets CouponActivity.dataManager from a Provider. injectMembers
 * rejects a null instance. The static injectDataManager does the same assignment without that
 * check.
 */
package com.velvotix.app.customer.main.sitedetail.activity;

import com.velvotix.app.customer.dagger2.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CouponActivity_MembersInjector implements MembersInjector<CouponActivity> {
  private final Provider<DataManager> dataManagerProvider;

  public CouponActivity_MembersInjector(Provider<DataManager> dataManagerProvider) {
    // Checked only when the JVM runs with assertions enabled.
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<CouponActivity> create(Provider<DataManager> dataManagerProvider) {
    return new CouponActivity_MembersInjector(dataManagerProvider);
  }

  @Override
  public void injectMembers(CouponActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Asks the provider on every call. Whether each call yields the same DataManager depends on
    // the provider's scope.
    instance.dataManager = dataManagerProvider.get();
  }

  public static void injectDataManager(CouponActivity instance, Provider<DataManager> dataManagerProvider) {
    instance.dataManager = dataManagerProvider.get();
  }
}
