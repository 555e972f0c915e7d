/*
 * Fills SeachActivity's dataManager field from a Dagger provider. The constructor, or create,
 * keeps the provider. injectMembers rejects a null activity with NullPointerException, then takes
 * a value from the provider on each call. injectDataManager makes the same assignment without the
 * null check.
 */
package com.velvotix.app.customer.main;

import com.velvotix.app.customer.dagger2.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SeachActivity_MembersInjector implements MembersInjector<SeachActivity> {
  private final Provider<DataManager> dataManagerProvider;

  public SeachActivity_MembersInjector(Provider<DataManager> dataManagerProvider) {  
    // This assert only runs when the JVM has assertions enabled.
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<SeachActivity> create(
      Provider<DataManager> dataManagerProvider) {  
    return new SeachActivity_MembersInjector(dataManagerProvider);
  }

  @Override
  public void injectMembers(SeachActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }  
    instance.dataManager = dataManagerProvider.get();
  }

  public static void injectDataManager(SeachActivity instance, Provider<DataManager> dataManagerProvider) {  
    instance.dataManager = dataManagerProvider.get();
  }
}
