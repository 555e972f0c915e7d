/*
 * Dagger members injector that sets the dataManager field of MainActivity2 from a provider. The
 * constructor asserts the provider is non-null, which is checked only when assertions are enabled,
 * and keeps it; create builds the same injector. injectMembers throws NullPointerException for a
 * null instance and calls get on the provider on each call. The static injectDataManager makes the
 * same assignment without the null check.
 */
package com.velvotix.app.customer.main;

import com.velvotix.app.customer.dagger2.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity2_MembersInjector implements MembersInjector<MainActivity2> {
  private final Provider<DataManager> dataManagerProvider;

  public MainActivity2_MembersInjector(Provider<DataManager> dataManagerProvider) {  
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<MainActivity2> create(Provider<DataManager> dataManagerProvider) {  
      return new MainActivity2_MembersInjector(dataManagerProvider);
  }

  @Override
  public void injectMembers(MainActivity2 instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.dataManager = dataManagerProvider.get();
  }

  public static void injectDataManager(MainActivity2 instance, Provider<DataManager> dataManagerProvider) {
    instance.dataManager = dataManagerProvider.get();
  }
}
