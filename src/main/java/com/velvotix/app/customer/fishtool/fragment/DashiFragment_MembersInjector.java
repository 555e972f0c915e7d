/*
 * Fills the dataManager field of a DashiFragment from a Provider of DataManager through Dagger's
 * MembersInjector interface. create wraps a provider in an injector. injectMembers null-checks the
 * fragment, then assigns whatever the provider's get returns; the static injectDataManager makes
 * the same assignment without the check.
 */
package com.velvotix.app.customer.fishtool.fragment;

import com.velvotix.app.customer.dagger2.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DashiFragment_MembersInjector implements MembersInjector<DashiFragment> {
  private final Provider<DataManager> dataManagerProvider;

  public DashiFragment_MembersInjector(Provider<DataManager> dataManagerProvider) {
    // assert runs only when assertions are enabled in the JVM; otherwise a null provider is stored
    // and fails later, at get.
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<DashiFragment> create(Provider<DataManager> dataManagerProvider) {
    return new DashiFragment_MembersInjector(dataManagerProvider);
  }

  @Override
  public void injectMembers(DashiFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // This assignment needs dataManager to be visible from this package, so the field cannot be
    // private in DashiFragment.
    instance.dataManager = dataManagerProvider.get();
  }

  public static void injectDataManager(DashiFragment instance, Provider<DataManager> dataManagerProvider) {
    instance.dataManager = dataManagerProvider.get();
  }
}
