/*
 * Dagger members injector that fills NearFishToolFragmant's dataManager field with a value from
 * its provider. The fragment reaches it through the app component's inject call in onCreateView,
 * which runs before the presenter is built with that field.
 */
package com.velvotix.app.customer.fishtool.fragment;

import com.velvotix.app.customer.dagger2.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NearFishToolFragmant_MembersInjector implements MembersInjector<NearFishToolFragmant> {
  private final Provider<DataManager> dataManagerProvider;

  public NearFishToolFragmant_MembersInjector(Provider<DataManager> dataManagerProvider) {  
    // The assert runs only when assertions are enabled; otherwise a null provider shows up as a
    // NullPointerException at the first injection.
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<NearFishToolFragmant> create(Provider<DataManager> dataManagerProvider) {  
      return new NearFishToolFragmant_MembersInjector(dataManagerProvider);
  }

  @Override
  public void injectMembers(NearFishToolFragmant instance) {  
    // A null target is rejected with an explicit message instead of failing at the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.dataManager = dataManagerProvider.get();
  }

  /**
   * The static form writes the field directly, without the null check that injectMembers performs.
   */
  public static void injectDataManager(NearFishToolFragmant instance, Provider<DataManager> dataManagerProvider) {  
    instance.dataManager = dataManagerProvider.get();
  }
}
