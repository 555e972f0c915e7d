/*
 * Gives SiteListFragment its dataManager field from a Dagger Provider. The constructor or create
 * keeps the provider. Each injectMembers call then reads get() once and writes the result into the
 * field, so the fragment must have a dataManager field that this package can write.
 */
package com.velvotix.app.customer.fragment.main;

import com.velvotix.app.customer.dagger2.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SiteListFragment_MembersInjector implements MembersInjector<SiteListFragment> {
  private final Provider<DataManager> dataManagerProvider;

  public SiteListFragment_MembersInjector(Provider<DataManager> dataManagerProvider) {
    // The assert runs only when JVM assertions are enabled; otherwise a null provider is stored
    // and first fails at get().
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<SiteListFragment> create(
      Provider<DataManager> dataManagerProvider) {
    return new SiteListFragment_MembersInjector(dataManagerProvider);
  }

  @Override
  public void injectMembers(SiteListFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.dataManager = dataManagerProvider.get();
  }

  public static void injectDataManager(
      SiteListFragment instance, Provider<DataManager> dataManagerProvider) {
    // This static path skips the null check, so a null instance throws from the field write
    // instead.
    instance.dataManager = dataManagerProvider.get();
  }
}
