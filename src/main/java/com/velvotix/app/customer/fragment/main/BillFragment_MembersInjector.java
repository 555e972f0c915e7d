/*
 * Holds a Provider of DataManager and copies one value from it into a BillFragment's dataManager
 * field on each injection.
 */
package com.velvotix.app.customer.fragment.main;

import com.velvotix.app.customer.dagger2.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BillFragment_MembersInjector implements MembersInjector<BillFragment> {
  private final Provider<DataManager> dataManagerProvider;

  public BillFragment_MembersInjector(Provider<DataManager> dataManagerProvider) {  
    // This check runs only when Java assertions are enabled.
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<BillFragment> create(Provider<DataManager> dataManagerProvider) {  
      return new BillFragment_MembersInjector(dataManagerProvider);
  }

  @Override
  public void injectMembers(BillFragment instance) {  
    // injectMembers rejects a null fragment with a NullPointerException, while the static
    // injectDataManager below does no such check.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.dataManager = dataManagerProvider.get();
  }

  public static void injectDataManager(BillFragment instance, Provider<DataManager> dataManagerProvider) {  
    instance.dataManager = dataManagerProvider.get();
  }
}
