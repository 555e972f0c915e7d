/*
 * Carries four int values with plain getters and setters and no checks, so any int, negatives
 * included, is stored as given; each reads 0 until set.
 */
package com.velvotix.app.customer.fishtool.bean;

public class BrandLikeAndFocus {
    /**
     * focus and isfocus are separate fields, as are likes and islike; setting one never changes
     * its partner.
     */
    private int focus;
    private int isfocus;
    private int islike;
    private int likes;

    public int getIsfocus() {
        return isfocus;
    }

    public void setIsfocus(int isfocus) {
        this.isfocus = isfocus;
    }

    public int getIslike() {
        return islike;
    }

    public void setIslike(int islike) {
        this.islike = islike;
    }

    public int getLikes() {
        return likes;
    }

    public void setLikes(int likes) {
        this.likes = likes;
    }

    public int getFocus() {
        return focus;
    }

    public void setFocus(int focus) {
        this.focus = focus;
    }
}
