/*
 * Injects FishPointFragment2's dataManager from the held Provider, calling get once per
 * injectMembers. No other member of the fragment is set.
 */
package com.velvotix.app.customer.fragment.main;

import com.velvotix.app.customer.dagger2.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FishPointFragment2_MembersInjector implements MembersInjector<FishPointFragment2> {
  private final Provider<DataManager> dataManagerProvider;

  public FishPointFragment2_MembersInjector(Provider<DataManager> dataManagerProvider) {  
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<FishPointFragment2> create(Provider<DataManager> dataManagerProvider) {  
      return new FishPointFragment2_MembersInjector(dataManagerProvider);
  }

  @Override
  public void injectMembers(FishPointFragment2 instance) {  
    // Throws before the provider is used, so a null instance never causes a get call.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.dataManager = dataManagerProvider.get();
  }

  /**
   * Skips both the null check and the injector instance, and reads the provider passed in rather
   * than the stored one.
   */
  public static void injectDataManager(FishPointFragment2 instance, Provider<DataManager> dataManagerProvider) {  
    instance.dataManager = dataManagerProvider.get();
  }
}
