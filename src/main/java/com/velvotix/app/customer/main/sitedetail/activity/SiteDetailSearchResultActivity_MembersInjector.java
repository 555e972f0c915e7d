/*
 * Supplies the dataManager field of a SiteDetailSearchResultActivity from a DataManager provider.
 * The instance method and the static method do the same assignment, but only the instance method
 * checks for a null target first.
 */
package com.velvotix.app.customer.main.sitedetail.activity;

import com.velvotix.app.customer.dagger2.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SiteDetailSearchResultActivity_MembersInjector implements MembersInjector<SiteDetailSearchResultActivity> {
  private final Provider<DataManager> dataManagerProvider;

  public SiteDetailSearchResultActivity_MembersInjector(Provider<DataManager> dataManagerProvider) {  
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<SiteDetailSearchResultActivity> create(Provider<DataManager> dataManagerProvider) {  
      return new SiteDetailSearchResultActivity_MembersInjector(dataManagerProvider);
  }

  @Override
  public void injectMembers(SiteDetailSearchResultActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call runs get again, so injecting the same activity twice overwrites the field with
    // whatever the provider returns the second time.
    instance.dataManager = dataManagerProvider.get();
  }

  public static void injectDataManager(SiteDetailSearchResultActivity instance, Provider<DataManager> dataManagerProvider) {
    instance.dataManager = dataManagerProvider.get();
  }
}
