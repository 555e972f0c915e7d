/*
 * Supplies MyCouponActivity's dataManager field from a Provider. The constructor or create stores
 * the provider. injectMembers rejects a null activity and then assigns provider.get(), while the
 * static injectDataManager makes the same assignment without the null check.
 */
package com.velvotix.app.customer.user;

import com.velvotix.app.customer.dagger2.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyCouponActivity_MembersInjector implements MembersInjector<MyCouponActivity> {
  private final Provider<DataManager> dataManagerProvider;

  public MyCouponActivity_MembersInjector(Provider<DataManager> dataManagerProvider) {
    // The assert only runs when assertions are enabled, so otherwise a null provider is stored and
    // fails later, at get().
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<MyCouponActivity> create(
      Provider<DataManager> dataManagerProvider) {
    return new MyCouponActivity_MembersInjector(dataManagerProvider);
  }

  @Override
  public void injectMembers(MyCouponActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called on every injection; whether the same DataManager comes back each time
    // depends on the provider.
    instance.dataManager = dataManagerProvider.get();
  }

  public static void injectDataManager(
      MyCouponActivity instance, Provider<DataManager> dataManagerProvider) {
    instance.dataManager = dataManagerProvider.get();
  }
}
