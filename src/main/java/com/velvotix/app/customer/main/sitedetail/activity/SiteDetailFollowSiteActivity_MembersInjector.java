/*
 * Gives a SiteDetailFollowSiteActivity its DataManager by writing a value taken from a provider
 * into the dataManager field. injectMembers uses the provider stored at construction and rejects a
 * null target.
 */
package com.velvotix.app.customer.main.sitedetail.activity;

import com.velvotix.app.customer.dagger2.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SiteDetailFollowSiteActivity_MembersInjector implements MembersInjector<SiteDetailFollowSiteActivity> {
  private final Provider<DataManager> dataManagerProvider;

  public SiteDetailFollowSiteActivity_MembersInjector(Provider<DataManager> dataManagerProvider) {  
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<SiteDetailFollowSiteActivity> create(Provider<DataManager> dataManagerProvider) {  
      return new SiteDetailFollowSiteActivity_MembersInjector(dataManagerProvider);
  }

  @Override
  public void injectMembers(SiteDetailFollowSiteActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.dataManager = dataManagerProvider.get();
  }

  /**
   * Takes the provider as an argument instead of using a stored one, so no injector instance is
   * needed; a null instance throws NullPointerException at the field write, because no explicit
   * check runs first.
   */
  public static void injectDataManager(SiteDetailFollowSiteActivity instance, Provider<DataManager> dataManagerProvider) {
    instance.dataManager = dataManagerProvider.get();
  }
}
