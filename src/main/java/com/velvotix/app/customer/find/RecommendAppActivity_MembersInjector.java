/*
 * Sets RecommendAppActivity's injected dataManager field from a DataManager provider that the
 * injector keeps.
 */
package com.velvotix.app.customer.find;

import com.velvotix.app.customer.dagger2.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecommendAppActivity_MembersInjector implements MembersInjector<RecommendAppActivity> {
  private final Provider<DataManager> dataManagerProvider;

  public RecommendAppActivity_MembersInjector(Provider<DataManager> dataManagerProvider) {  
    // This check runs only when Java assertions are enabled; otherwise a null provider is stored
    // and fails later, when get is called.
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<RecommendAppActivity> create(Provider<DataManager> dataManagerProvider) {  
      return new RecommendAppActivity_MembersInjector(dataManagerProvider);
  }

  @Override
  public void injectMembers(RecommendAppActivity instance) {  
    // A null activity is rejected before the provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.dataManager = dataManagerProvider.get();
  }

  /**
   * Static form that takes the provider on each call and does not check the activity for null.
   */
  public static void injectDataManager(RecommendAppActivity instance, Provider<DataManager> dataManagerProvider) {  
    instance.dataManager = dataManagerProvider.get();
  }
}
