/*
 * Lets a caller read a site's entered values (text fields as strings, image strings and pond
 * entries) and report back through showError or showSuccuss.
 */
package com.velvotix.app.customer.find;

import java.util.List;

public interface IAddSiteView {
    String getFishSiteName();
    String getFishSiteInfo();
    String getSiteReturnFishInfo();
    String getSiteDeviceInfo();
    String getSiteKCode();
    String getSiteFreeInfo();
    String getSiteType();
    String getSiteLocation();
    String getSiteBossPhone();
    String getSiteBossName();

    List<String> getSiteImg();

    List<PartnerCreateSite.FishPondsBean> getFishPonds();

    void showError(String info);
    void showSuccuss();
}
