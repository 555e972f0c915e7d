/*
 * Read-only entry of the find page: its fields are filled from the response JSON by name and only
 * read through getters.
 */
package com.velvotix.app.customer.bean;

/**
 * An entry of the find page: image, title, subtitle and the web page it opens.
 */
public class MyFind extends Entity {
    private int fid;
    private String img;
    private String subtitle;
    private String title;
    private String url;

    public int getFid() {
        return fid;
    }

    public String getImg() {
        return img;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
