/*
 * Injects a DataManager into CashRunningActivity's dataManager field, taking a value from the
 * supplied Provider on each injection. The instance method and the static injectDataManager make
 * the same assignment, but only the instance method rejects a null target with a
 * NullPointerException.
 */
package com.velvotix.app.customer.find.cash;

import com.velvotix.app.customer.dagger2.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CashRunningActivity_MembersInjector implements MembersInjector<CashRunningActivity>{
	private final Provider<DataManager> dataManagerProvider;

	public CashRunningActivity_MembersInjector(
			Provider<DataManager> dataManagerProvider){
		// The assert only runs when assertions are enabled; otherwise a null provider is stored
		// and fails at the first get().
		assert dataManagerProvider != null;
		this.dataManagerProvider = dataManagerProvider;
	}

	@Override public void injectMembers(CashRunningActivity instance){
		if(instance == null){
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		instance.dataManager = dataManagerProvider.get();
	}

	public static MembersInjector<CashRunningActivity> create(
			Provider<DataManager> dataManagerProvider){
		return new CashRunningActivity_MembersInjector(dataManagerProvider);
	}

	public static void injectDataManager(CashRunningActivity instance , Provider<DataManager> dataManagerProvider){
		instance.dataManager = dataManagerProvider.get();
	}
}
