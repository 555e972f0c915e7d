/*
 * Read-only message record with id, title, content, creation time and a linked url; there are
 * getters only and no logic.
 */
package com.velvotix.app.customer.user.bean;

import com.velvotix.app.customer.bean.Entity;

/**
 * A system message: title, content, time and the page it links to.
 */
public class SystemMessage extends Entity {
    private int id;
    private String title;
    private String content;
    /**
     * A long, which DateUtil's formatters take as epoch milliseconds.
     */
    private long createTime;
    private String url;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getUrl() {
        return url;
    }
}
