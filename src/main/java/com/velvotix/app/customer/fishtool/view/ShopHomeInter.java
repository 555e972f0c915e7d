/*
 * Two-outcome callback: callBackSuccess delivers a loaded ShopHome, while callBackError carries no
 * details.
 */
package com.velvotix.app.customer.fishtool.view;

import com.velvotix.app.customer.fishtool.bean.ShopHome;

public interface ShopHomeInter {
    void callBackSuccess(ShopHome shopHome);

    void callBackError();
}
