/*
 * A record of one article: ids, author, texts, images, like state and view count. isLike is the
 * only field with a setter, so a like toggle can update the held object in place while everything
 * else stays as received.
 */
package com.velvotix.app.customer.fishtool.bean;

import com.velvotix.app.customer.bean.Entity;

/**
 * An article of a shop owner, with author, likes and view count.
 */
public class Article extends Entity {
    private long contentId;
    private long createTime;
    private String description;
    private int id;
    /**
     * An int flag, not a boolean, and settable.
     */
    private int isLike;
    /**
     * The likers' names are kept as one string, not as a list.
     */
    private String likeUserNames;
    private String mainPicture;
    private String nickname;
    /**
     * Author portrait path, appended to the image host.
     */
    private String portriat;
    private String title;
    /**
     * The author's user id, kept as a long.
     */
    private long uid;
    private String url;
    private int viewCount;

    public long getContentId() {
        return contentId;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getDescription() {
        return description;
    }

    public int getId() {
        return id;
    }

    public int getIsLike() {
        return isLike;
    }

    public void setIsLike(int isLike) {
        this.isLike = isLike;
    }

    public String getLikeUserNames() {
        return likeUserNames;
    }

    public String getMainPicture() {
        return mainPicture;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPortriat() {
        return portriat;
    }

    public String getTitle() {
        return title;
    }

    public long getUid() {
        return uid;
    }

    public String getUrl() {
        return url;
    }

    public int getViewCount() {
        return viewCount;
    }
}
