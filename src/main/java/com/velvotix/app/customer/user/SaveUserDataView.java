/*
 * Single-method callback through which an implementing view is handed a Login object.
 */
package com.velvotix.app.customer.user;

public interface SaveUserDataView {

    void saveSucess(Login login);
}
