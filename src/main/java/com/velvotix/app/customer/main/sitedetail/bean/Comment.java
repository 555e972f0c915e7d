/*
 * Data holder for one comment as the server sends it. It is read-only apart from likeFlag, the one
 * field the app changes in place.
 */
package com.velvotix.app.customer.main.sitedetail.bean;

import com.velvotix.app.customer.bean.Entity;

/**
 * A comment on a catch post; likeFlag "N" means not liked.
 */
public class Comment extends Entity {
    private String content;
    private String createTime;
    private int id;
    private String likeFlag;
    private int likesNum;
    private String nickname;
    private String portriat;
    private long userId;

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getId() {
        return id;
    }

    public String getLikeFlag() {
        return likeFlag;
    }

    /**
     * This is the only setter, so a like can be toggled on the held object while likesNum keeps
     * the value it arrived with.
     */
    public void setLikeFlag(String likeFlag) {
        this.likeFlag = likeFlag;
    }

    public int getLikesNum() {
        return likesNum;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPortriat() {
        return portriat;
    }

    public long getUserId() {
        return userId;
    }
}
