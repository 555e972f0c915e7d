/*
 * Gives FishGetDetailActivity its dataManager field from a Dagger Provider. The constructor or
 * create keeps the provider, and each injectMembers call reads get() once and writes the field.
 * Injecting again therefore overwrites the field with whatever get() returns at that time.
 */
package com.velvotix.app.customer.main;

import com.velvotix.app.customer.dagger2.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FishGetDetailActivity_MembersInjector implements MembersInjector<FishGetDetailActivity> {

    private final Provider<DataManager> dataManagerProvider;



    public FishGetDetailActivity_MembersInjector(Provider<DataManager> dataManagerProvider) {
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
    }

    public static MembersInjector<FishGetDetailActivity> create(Provider<DataManager> dataManagerProvider) {
        return new FishGetDetailActivity_MembersInjector(dataManagerProvider);
    }

    @Override
    public void injectMembers(FishGetDetailActivity instance) {
        // A null activity is rejected before the provider is called.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.dataManager = dataManagerProvider.get();
    }

    /**
     * This static path writes the field without the null check that injectMembers makes.
     */
    public static void injectDataManager(FishGetDetailActivity instance, Provider<DataManager> dataManagerProvider) {
        instance.dataManager = dataManagerProvider.get();
    }
}
