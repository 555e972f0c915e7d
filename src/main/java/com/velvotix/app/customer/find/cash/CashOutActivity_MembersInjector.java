/*
 * Fills CashOutActivity's dataManager field from a Provider. injectMembers uses the provider held
 * since construction and rejects a null activity with a NullPointerException. injectDataManager
 * takes its own provider and has no such check. Each call asks the provider again.
 */
package com.velvotix.app.customer.find.cash;

import com.velvotix.app.customer.dagger2.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CashOutActivity_MembersInjector implements MembersInjector<CashOutActivity> {
  private final Provider<DataManager> dataManagerProvider;

  public CashOutActivity_MembersInjector(Provider<DataManager> dataManagerProvider) {
    // This check only runs when assertions are enabled.
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<CashOutActivity> create(Provider<DataManager> dataManagerProvider) {
      return new CashOutActivity_MembersInjector(dataManagerProvider);
  }

  @Override
  public void injectMembers(CashOutActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.dataManager = dataManagerProvider.get();
  }

  public static void injectDataManager(CashOutActivity instance, Provider<DataManager> dataManagerProvider) {
    instance.dataManager = dataManagerProvider.get();
  }
}
