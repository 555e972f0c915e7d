/*
 * Sets MyFishTicketActivity's dataManager field from a Provider<DataManager>. The constructor, or
 * create, stores the provider. injectMembers and the static injectDataManager each call get() and
 * assign the result. The provider therefore decides whether repeated injections share one
 * DataManager.
 */
package com.velvotix.app.customer.user;

import com.velvotix.app.customer.dagger2.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyFishTicketActivity_MembersInjector implements MembersInjector<MyFishTicketActivity> {
  private final Provider<DataManager> dataManagerProvider;

  public MyFishTicketActivity_MembersInjector(Provider<DataManager> dataManagerProvider) {  
    // The assert runs only when assertions are enabled. Otherwise a null provider is stored and
    // fails later, at get().
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public void injectMembers(MyFishTicketActivity instance) {  
    // A null activity is rejected before the provider is asked for anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.dataManager = dataManagerProvider.get();
  }

  public static MembersInjector<MyFishTicketActivity> create(Provider<DataManager> dataManagerProvider) {    return new MyFishTicketActivity_MembersInjector(dataManagerProvider);
  }

  /**
   * Unlike injectMembers, this skips the null check, so a null instance fails at the field write.
   */
  public static void injectDataManager(MyFishTicketActivity instance, Provider<DataManager> dataManagerProvider) {    instance.dataManager = dataManagerProvider.get();
  }
}
