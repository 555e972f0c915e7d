/*
 * Fills the @Inject dataManager field of FTBossFragment from a Provider. ComponentHolder's inject
 * call in onCreateView leads here, which has to happen before initData builds the presenter.
 */
package com.velvotix.app.customer.fishtool.fragment;

import com.velvotix.app.customer.dagger2.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FTBossFragment_MembersInjector implements MembersInjector<FTBossFragment> {
  private final Provider<DataManager> dataManagerProvider;

  public FTBossFragment_MembersInjector(Provider<DataManager> dataManagerProvider) {  
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<FTBossFragment> create(Provider<DataManager> dataManagerProvider) {  
      return new FTBossFragment_MembersInjector(dataManagerProvider);
  }

  @Override
  public void injectMembers(FTBossFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.dataManager = dataManagerProvider.get();
  }

  /**
   * Sets only dataManager from the given provider. Unlike injectMembers, it does not check
   * instance for null.
   */
  public static void injectDataManager(FTBossFragment instance, Provider<DataManager> dataManagerProvider) {
    instance.dataManager = dataManagerProvider.get();
  }
}
