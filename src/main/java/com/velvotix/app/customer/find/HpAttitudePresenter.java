/*
 * Holds a Context and a DataManager in two private fields.
 */
package com.velvotix.app.customer.find;

import android.content.Context;

import com.velvotix.app.customer.dagger2.DataManager;

public class HpAttitudePresenter {

    private Context context;
    private DataManager dataManager;

}
