/*
 * Supplies the DataManager dependency to a PublishVideoActivity by writing its dataManager field
 * from a Provider. injectMembers and the static injectDataManager both call the provider each time
 * they run.
 */
package com.velvotix.app.customer.main.sitedetail.activity;

import com.velvotix.app.customer.dagger2.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PublishVideoActivity_MembersInjector implements MembersInjector<PublishVideoActivity> {
  private final Provider<DataManager> dataManagerProvider;

  public PublishVideoActivity_MembersInjector(Provider<DataManager> dataManagerProvider) {  
    // The assert is only checked when Java assertions are enabled.
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<PublishVideoActivity> create(Provider<DataManager> dataManagerProvider) {  
      return new PublishVideoActivity_MembersInjector(dataManagerProvider);
  }

  @Override
  public void injectMembers(PublishVideoActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.dataManager = dataManagerProvider.get();
  }

  /**
   * Unlike injectMembers, this static helper has no null check on the instance.
   */
  public static void injectDataManager(PublishVideoActivity instance, Provider<DataManager> dataManagerProvider) {
    instance.dataManager = dataManagerProvider.get();
  }
}
