/*
 * Supplies the DataManager that ToBePaidActivity uses for its order calls by writing a value from
 * a Provider into the activity's dataManager field. The provider is kept for the injector's
 * lifetime, and get is called again on every injection.
 */
package com.velvotix.app.customer.user;

import com.velvotix.app.customer.dagger2.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ToBePaidActivity_MembersInjector implements MembersInjector<ToBePaidActivity> {
  private final Provider<DataManager> dataManagerProvider;

  public ToBePaidActivity_MembersInjector(Provider<DataManager> dataManagerProvider) {
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public void injectMembers(ToBePaidActivity instance) {
    // A null activity is rejected here with a descriptive message; the static injectDataManager
    // below has no such check.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.dataManager = dataManagerProvider.get();
  }

  public static MembersInjector<ToBePaidActivity> create(Provider<DataManager> dataManagerProvider) {
    return new ToBePaidActivity_MembersInjector(dataManagerProvider);
  }

  public static void injectDataManager(ToBePaidActivity instance, Provider<DataManager> dataManagerProvider) {
    instance.dataManager = dataManagerProvider.get();
  }
}
