/*
 * Gives FishGetDetailActivity2 its dataManager field from a Dagger Provider. The constructor or
 * create keeps the provider, and each injectMembers call reads get() once and writes the field.
 * Injecting again therefore overwrites the field with whatever get() returns at that time.
 */
package com.velvotix.app.customer.main;

import com.velvotix.app.customer.dagger2.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FishGetDetailActivity2_MembersInjector implements MembersInjector<FishGetDetailActivity2> {

    private final Provider<DataManager> dataManagerProvider;


    public FishGetDetailActivity2_MembersInjector(Provider<DataManager> dataManagerProvider) {
        // Checked only when JVM assertions are enabled; otherwise a null provider first fails at
        // get().
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
    }

    public static MembersInjector<FishGetDetailActivity2> create(Provider<DataManager> dataManagerProvider) {
        return new FishGetDetailActivity2_MembersInjector(dataManagerProvider);
    }

    @Override
    public void injectMembers(FishGetDetailActivity2 instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.dataManager = dataManagerProvider.get();
    }

    /**
     * Unlike injectMembers, this does no null check on the instance.
     */
    public static void injectDataManager(FishGetDetailActivity2 instance, Provider<DataManager> dataManagerProvider) {
        instance.dataManager = dataManagerProvider.get();
    }
}
