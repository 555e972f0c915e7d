/*
 * Fills CityFriendActivity's dataManager field from a Provider. injectMembers reads the provider
 * on each call and stores the result. The static injectDataManager does the same thing for one
 * instance without the null check.
 */
package com.velvotix.app.customer.find;

import com.velvotix.app.customer.dagger2.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CityFriendActivity_MembersInjector implements MembersInjector<CityFriendActivity> {
  private final Provider<DataManager> dataManagerProvider;

  public CityFriendActivity_MembersInjector(Provider<DataManager> dataManagerProvider) {  
    // The assert is only checked when the JVM runs with assertions enabled.
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<CityFriendActivity> create(Provider<DataManager> dataManagerProvider) {  
      return new CityFriendActivity_MembersInjector(dataManagerProvider);
  }

  @Override
  public void injectMembers(CityFriendActivity instance) {  
    // A null activity fails here with a clear message instead of failing later at the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.dataManager = dataManagerProvider.get();
  }

  public static void injectDataManager(CityFriendActivity instance, Provider<DataManager> dataManagerProvider) {  
    instance.dataManager = dataManagerProvider.get();
  }
}
