/*
 * One preview block with id, text and image path. All fields have setters, so blocks can be built
 * in code as well as received.
 */
package com.velvotix.app.customer.fishtool.bean;

import com.velvotix.app.customer.bean.Entity;

/**
 * A block of an article preview: text or image.
 */
public class Category extends Entity {
    private String content;
    private int id;
    private String imagePath;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }
}
