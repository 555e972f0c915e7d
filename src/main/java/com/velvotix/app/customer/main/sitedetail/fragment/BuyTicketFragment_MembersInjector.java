/*
 * Sets the fragment's injected dataManager field from a Provider; create builds the injector, and
 * injectMembers does the field write after rejecting a null fragment.
 */
package com.velvotix.app.customer.main.sitedetail.fragment;

import com.velvotix.app.customer.dagger2.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BuyTicketFragment_MembersInjector implements MembersInjector<BuyTicketFragment> {
  private final Provider<DataManager> dataManagerProvider;

  public BuyTicketFragment_MembersInjector(Provider<DataManager> dataManagerProvider) {
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public void injectMembers(BuyTicketFragment instance) {
    // A null fragment fails fast with a clear message before any field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.dataManager = dataManagerProvider.get();
  }

  public static MembersInjector<BuyTicketFragment> create(Provider<DataManager> dataManagerProvider) {
    return new BuyTicketFragment_MembersInjector(dataManagerProvider);
  }

  /**
   * Static form of the same field write, with no null check on the instance.
   */
  public static void injectDataManager(BuyTicketFragment instance, Provider<DataManager> dataManagerProvider) {
    instance.dataManager = dataManagerProvider.get();
  }
}
