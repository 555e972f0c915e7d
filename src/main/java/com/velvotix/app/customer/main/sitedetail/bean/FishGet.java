/*
 * Carries one catch post for the lists and detail screens. Most fields are read-only. Only the
 * like count, like flag and comment count have setters, so a row already on screen can be updated
 * in place when a detail screen reports new counts.
 */
package com.velvotix.app.customer.main.sitedetail.bean;

import com.velvotix.app.customer.bean.Entity;

/**
 * A catch post: text, images, author, likes and comments.
 */
public class FishGet extends Entity {
    private int commentNum;
    private String content;
    private String createTime;
    /**
     * Matched against the id of a posted catch to find which row to update.
     */
    private int id;
    /**
     * Comma-separated image paths.
     */
    private String img;
    /**
     * HTML body of the post.
     */
    private String imgExt;
    /**
     * "N" when the user has not liked the post.
     */
    private String likeFlag;
    private int likesNum;
    private String mainImg;
    private String nickName;
    private String portriat;

    public int getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public String getImgExt() {
        return imgExt;
    }

    public String getLikeFlag() {
        return likeFlag;
    }

    /**
     * ScrollViewFragment.onFishGetChanged writes this together with likesNum and commentNum,
     * copying all three from the catch a detail screen posts.
     */
    public void setLikeFlag(String likeFlag) {
        this.likeFlag = likeFlag;
    }

    public int getLikesNum() {
        return likesNum;
    }

    public void setLikesNum(int likesNum) {
        this.likesNum = likesNum;
    }

    public String getMainImg() {
        return mainImg;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPortriat() {
        return portriat;
    }
}
