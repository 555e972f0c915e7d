/*
 * Keeps a single static component shared by the whole process. The setter replaces the reference,
 * and the getter returns it as it is.
 */
package com.velvotix.app.customer.dagger2;

/**
 * Holds the application's Dagger component. HpApplication sets it in onCreate, so screens can call
 * getAppComponent().inject(this) from then on.
 */
public class ComponentHolder {

    /**
     * This stays null until setAppComponent runs, so an inject call made before that throws.
     */
    private static AppComponent sAppComponent;

    public static AppComponent getAppComponent() {
        return sAppComponent;
    }

    public static void setAppComponent(AppComponent appComponent) {
        sAppComponent = appComponent;
    }
}
