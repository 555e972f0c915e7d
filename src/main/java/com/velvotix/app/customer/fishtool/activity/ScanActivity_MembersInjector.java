/*
 * Copies a DataManager from its provider into ScanActivity's package-visible field. injectMembers
 * is the per-instance path. injectDataManager is a static variant for callers that hold their own
 * provider.
 */
package com.velvotix.app.customer.fishtool.activity;

import com.velvotix.app.customer.dagger2.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects only dataManager. ScanActivity asks the app component for this in onCreate.
 */
public final class ScanActivity_MembersInjector implements MembersInjector<ScanActivity> {
  private final Provider<DataManager> dataManagerProvider;

  public ScanActivity_MembersInjector(Provider<DataManager> dataManagerProvider) {
    // The assert only checks when assertions are enabled. Otherwise a null provider fails later,
    // at injection time.
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<ScanActivity> create(Provider<DataManager> dataManagerProvider) {
    return new ScanActivity_MembersInjector(dataManagerProvider);
  }

  @Override
  public void injectMembers(ScanActivity instance) {
    // A null target throws at once rather than being skipped.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection takes a value from the provider. Whether it is shared depends on that
    // provider's scope.
    instance.dataManager = dataManagerProvider.get();
  }

  /**
   * Sets the single field directly, without a null check on the instance.
   */
  public static void injectDataManager(
      ScanActivity instance, Provider<DataManager> dataManagerProvider) {
    instance.dataManager = dataManagerProvider.get();
  }
}
