/*
 * A read-only holder of an article's body text.
 */
package com.velvotix.app.customer.fishtool.bean;

import com.velvotix.app.customer.bean.Entity;

/**
 * Body of an article.
 */
public class ArticleContent extends Entity {
    private String content;

    public String getContent() {
        return content;
    }
}
