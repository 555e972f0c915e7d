/*
 * Sets QuickLoginForResultFragment's dataManager field from a Dagger Provider. injectMembers
 * rejects a null fragment with a NullPointerException and calls get each time, so whether
 * instances are shared is up to the provider. injectDataManager does the same without the null
 * check, and the constructor's assert runs only when assertions are enabled.
 */
package com.velvotix.app.customer.user;

import com.velvotix.app.customer.dagger2.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QuickLoginForResultFragment_MembersInjector implements MembersInjector<QuickLoginForResultFragment> {
    private final Provider<DataManager> dataManagerProvider;

    public QuickLoginForResultFragment_MembersInjector(Provider<DataManager> dataManagerProvider) {
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public void injectMembers(QuickLoginForResultFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.dataManager = dataManagerProvider.get();
    }

    public static MembersInjector<QuickLoginForResultFragment> create(Provider<DataManager> dataManagerProvider) {
        return new QuickLoginForResultFragment_MembersInjector(dataManagerProvider);
    }

    public static void injectDataManager(QuickLoginForResultFragment instance, Provider<DataManager> dataManagerProvider) {
        instance.dataManager = dataManagerProvider.get();
    }
}
