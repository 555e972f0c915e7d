/*
 * Supplies a RegisterActivity with its DataManager, asking the stored Provider for a value on each
 * injection. Both the instance method and the static helper assign the same field.
 */
package com.velvotix.app.customer.user;

import com.velvotix.app.customer.dagger2.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterActivity_MembersInjector implements MembersInjector<RegisterActivity> {
  private final Provider<DataManager> dataManagerProvider;

  public RegisterActivity_MembersInjector(Provider<DataManager> dataManagerProvider) {
    // The check runs only when assertions are enabled. Otherwise a null provider is accepted and
    // fails later at injection.
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<RegisterActivity> create(
      Provider<DataManager> dataManagerProvider) {
    return new RegisterActivity_MembersInjector(dataManagerProvider);
  }

  @Override
  public void injectMembers(RegisterActivity instance) {
    // A null instance is rejected before the provider is consulted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.dataManager = dataManagerProvider.get();
  }

  /**
   * This static form has no null check of its own, so a null instance fails with a plain
   * NullPointerException.
   */
  public static void injectDataManager(RegisterActivity instance,
      Provider<DataManager> dataManagerProvider) {
    instance.dataManager = dataManagerProvider.get();
  }
}
