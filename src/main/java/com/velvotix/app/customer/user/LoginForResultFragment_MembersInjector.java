/*
 * Dagger members injector that fills LoginForResultFragment's dataManager from a provider.
 */
package com.velvotix.app.customer.user;

import com.velvotix.app.customer.dagger2.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginForResultFragment_MembersInjector implements MembersInjector<LoginForResultFragment> {
  private final Provider<DataManager> dataManagerProvider;

  public LoginForResultFragment_MembersInjector(Provider<DataManager> dataManagerProvider) {
    // The assert runs only when Java assertions are enabled; otherwise a null provider fails
    // later, when get() is called.
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<LoginForResultFragment> create(Provider<DataManager> dataManagerProvider) {
      return new LoginForResultFragment_MembersInjector(dataManagerProvider);
  }

  @Override
  public void injectMembers(LoginForResultFragment instance) {
    // A null target is rejected with a NullPointerException carrying a message, before the
    // provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.dataManager = dataManagerProvider.get();
  }

  /**
   * Static helper without the null check; a null instance throws NullPointerException on the field
   * write.
   */
  public static void injectDataManager(LoginForResultFragment instance, Provider<DataManager> dataManagerProvider) {
    instance.dataManager = dataManagerProvider.get();
  }
}
