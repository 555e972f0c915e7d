/*
 * Dagger members injector that fills LoginFragment's dataManager from a provider.
 */
package com.velvotix.app.customer.user;

import com.velvotix.app.customer.dagger2.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginFragment_MembersInjector implements MembersInjector<LoginFragment> {
  private final Provider<DataManager> dataManagerProvider;

  public LoginFragment_MembersInjector(Provider<DataManager> dataManagerProvider) {
    // Only checked when Java assertions are enabled; a null provider otherwise fails on the first
    // injection.
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<LoginFragment> create(Provider<DataManager> dataManagerProvider) {
      return new LoginFragment_MembersInjector(dataManagerProvider);
  }

  @Override
  public void injectMembers(LoginFragment instance) {
    // Rejects a null target before asking the provider for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.dataManager = dataManagerProvider.get();
  }

  /**
   * Skips the null check, so a null instance throws NullPointerException on assignment.
   */
  public static void injectDataManager(LoginFragment instance, Provider<DataManager> dataManagerProvider) {
    instance.dataManager = dataManagerProvider.get();
  }
}
