/*
 * Fills TicketFragment's dataManager field from a Provider. The provider is set once in the
 * constructor, and each injectMembers call asks it for a value. The static injectDataManager does
 * the same for one instance without a MembersInjector object.
 */
package com.velvotix.app.customer.main.sitedetail.fragment;

import com.velvotix.app.customer.dagger2.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TicketFragment_MembersInjector implements MembersInjector<TicketFragment> {
    private final Provider<DataManager> dataManagerProvider;

    public TicketFragment_MembersInjector(Provider<DataManager> dataManagerProvider) {
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
    }

    public static MembersInjector<TicketFragment> create(Provider<DataManager> dataManagerProvider) {
        return new TicketFragment_MembersInjector(dataManagerProvider);
    }

    @Override
    public void injectMembers(TicketFragment instance) {
        // A null fragment is rejected with a NullPointerException before the provider is asked.
        if(instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.dataManager = this.dataManagerProvider.get();
        }
    }

    /**
     * Unlike injectMembers, this has no null check, so a null instance fails on the field write.
     */
    public static void injectDataManager(TicketFragment instance, Provider<DataManager> dataManagerProvider) {
        instance.dataManager = dataManagerProvider.get();
    }
}
