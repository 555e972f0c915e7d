/*
 * Fills the dataManager field of a SiteDetailActivity from a DataManager provider once the
 * activity exists. create wraps a provider in an injector, and injectMembers asks that provider
 * for a value on every call.
 */
package com.velvotix.app.customer.main.sitedetail.activity;

import com.velvotix.app.customer.dagger2.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SiteDetailActivity_MembersInjector implements MembersInjector<SiteDetailActivity> {
  private final Provider<DataManager> dataManagerProvider;

  public SiteDetailActivity_MembersInjector(Provider<DataManager> dataManagerProvider) {  
    // This check runs only when the JVM has assertions enabled; otherwise a null provider is
    // stored and fails later, when get is called on it.
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<SiteDetailActivity> create(Provider<DataManager> dataManagerProvider) {  
      return new SiteDetailActivity_MembersInjector(dataManagerProvider);
  }

  @Override
  public void injectMembers(SiteDetailActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.dataManager = dataManagerProvider.get();
  }

  public static void injectDataManager(SiteDetailActivity instance, Provider<DataManager> dataManagerProvider) {
    instance.dataManager = dataManagerProvider.get();
  }
}
