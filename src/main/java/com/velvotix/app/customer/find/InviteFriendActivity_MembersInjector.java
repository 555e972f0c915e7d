/*
 * Fills InviteFriendActivity's dataManager field from a Provider. injectMembers rejects a null
 * instance with NullPointerException before assigning provider.get(). The static injectDataManager
 * assigns without checking.
 */
package com.velvotix.app.customer.find;

import com.velvotix.app.customer.dagger2.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * App　我邀请的好友页面
 */

public final class InviteFriendActivity_MembersInjector implements MembersInjector<InviteFriendActivity> {
  private final Provider<DataManager> dataManagerProvider;

  public InviteFriendActivity_MembersInjector(Provider<DataManager> dataManagerProvider) {
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<InviteFriendActivity> create(Provider<DataManager> dataManagerProvider) {
      return new InviteFriendActivity_MembersInjector(dataManagerProvider);
  }

  @Override
  public void injectMembers(InviteFriendActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider anew, so whether the same DataManager comes back depends on how
    // the provider is scoped.
    instance.dataManager = dataManagerProvider.get();
  }

  public static void injectDataManager(
      InviteFriendActivity instance, Provider<DataManager> dataManagerProvider) {
    instance.dataManager = dataManagerProvider.get();
  }
}
