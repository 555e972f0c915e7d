/*
 * Fills FollowSiteActivity's dataManager field from a Provider. This happens either through an
 * instance made by create and its injectMembers, or through the static injectDataManager.
 */
package com.velvotix.app.customer.main.sitedetail.activity;

import com.velvotix.app.customer.dagger2.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FollowSiteActivity_MembersInjector implements MembersInjector<FollowSiteActivity> {
  private final Provider<DataManager> dataManagerProvider;

  public FollowSiteActivity_MembersInjector(Provider<DataManager> dataManagerProvider) {  
    // The assert only runs when assertions are enabled.
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<FollowSiteActivity> create(Provider<DataManager> dataManagerProvider) {  
      return new FollowSiteActivity_MembersInjector(dataManagerProvider);
  }

  @Override
  public void injectMembers(FollowSiteActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called on every injection, so whether activities share one DataManager depends on
    // the provider.
    instance.dataManager = dataManagerProvider.get();
  }

  /**
   * Unlike injectMembers, this skips the null check, so a null instance fails on the field write.
   */
  public static void injectDataManager(FollowSiteActivity instance, Provider<DataManager> dataManagerProvider) {  
    instance.dataManager = dataManagerProvider.get();
  }
}
