/*
 * A read-only record of a partner document holding its id, title and download url. It has getters
 * only and no setters.
 */
package com.velvotix.app.customer.find.bean;

import com.velvotix.app.customer.bean.Entity;

/**
 * A partner document: title and the file path to download.
 */
public class PartnerInfo extends Entity {
    private int id;
    private String title;
    private String url;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
