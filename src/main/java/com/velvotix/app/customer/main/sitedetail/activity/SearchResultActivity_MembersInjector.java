/*
 * Fills the activity's dataManager field from a Provider. injectMembers rejects a null activity
 * and then takes a fresh value from the provider on every call; the static injectDataManager does
 * the same assignment without the null check.
 */
package com.velvotix.app.customer.main.sitedetail.activity;

import com.velvotix.app.customer.dagger2.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchResultActivity_MembersInjector
    implements MembersInjector<SearchResultActivity> {
  private final Provider<DataManager> dataManagerProvider;

  public SearchResultActivity_MembersInjector(Provider<DataManager> dataManagerProvider) {
    // This check only runs when Java assertions are enabled.
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<SearchResultActivity> create(
      Provider<DataManager> dataManagerProvider) {
    return new SearchResultActivity_MembersInjector(dataManagerProvider);
  }

  @Override
  public void injectMembers(SearchResultActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.dataManager = dataManagerProvider.get();
  }

  public static void injectDataManager(
      SearchResultActivity instance, Provider<DataManager> dataManagerProvider) {
    instance.dataManager = dataManagerProvider.get();
  }
}
