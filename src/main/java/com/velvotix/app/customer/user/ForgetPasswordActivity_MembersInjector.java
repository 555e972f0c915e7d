/*
 * Dagger member injector that fills the activity's dataManager field from a provider.
 * injectMembers rejects a null activity, then calls the provider's get on every invocation. The
 * static injectDataManager does the same assignment without the null check.
 */
package com.velvotix.app.customer.user;

import com.velvotix.app.customer.dagger2.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForgetPasswordActivity_MembersInjector
    implements MembersInjector<ForgetPasswordActivity> {
  private final Provider<DataManager> dataManagerProvider;

  public ForgetPasswordActivity_MembersInjector(Provider<DataManager> dataManagerProvider) {
    // An assert only runs when assertions are enabled; otherwise a null provider is stored and
    // fails later at get.
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<ForgetPasswordActivity> create(
      Provider<DataManager> dataManagerProvider) {
    return new ForgetPasswordActivity_MembersInjector(dataManagerProvider);
  }

  @Override
  public void injectMembers(ForgetPasswordActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.dataManager = dataManagerProvider.get();
  }

  public static void injectDataManager(
      ForgetPasswordActivity instance, Provider<DataManager> dataManagerProvider) {
    instance.dataManager = dataManagerProvider.get();
  }
}
