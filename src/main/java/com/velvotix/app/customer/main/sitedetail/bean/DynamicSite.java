/*
 * Holds one dynamic entry for a fish site: its id, picture, text content, creation time, site id
 * and name, type, focus and duration values, two ext strings and a main picture. Each field is
 * read and written only through its plain getter and setter, with no validation, so unset ints
 * stay 0 and unset strings stay null. toString joins the fields into one line for logging.
 */
package com.velvotix.app.customer.main.sitedetail.bean;

import com.velvotix.app.customer.bean.Entity;

public class DynamicSite extends Entity {
    private int nid;
    private String picture;
    private String content;
    /**
     * Kept as a long, unlike the int fields, so large timestamp values fit without overflow; the
     * unit is not fixed by this class.
     */
    private long createTime;
    private int fishSiteId;
    private String type;
    private int focus;
    private int duration;
    /**
     * contentExt and pictureExt are stored separately from content and picture; nothing here keeps
     * the pairs in step, so callers must set each one themselves.
     */
    private String contentExt;
    private String pictureExt;
    private String fishSiteName;
    /**
     * mainPicture is separate from picture and has its own accessors.
     */
    private String mainPicture;

    public String getMainPicture() {
        return mainPicture;
    }

    public void setMainPicture(String mainPicture) {
        this.mainPicture = mainPicture;
    }

    public String getContentExt() {
        return contentExt;
    }

    public void setContentExt(String contentExt) {
        this.contentExt = contentExt;
    }

    public String getPictureExt() {
        return pictureExt;
    }

    public void setPictureExt(String pictureExt) {
        this.pictureExt = pictureExt;
    }

    public int getFocus() {
        return focus;
    }

    public void setFocus(int focus) {
        this.focus = focus;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getNid() {
        return nid;
    }

    public void setNid(int nid) {
        this.nid = nid;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getFishSiteId() {
        return fishSiteId;
    }

    public void setFishSiteId(int fishSiteId) {
        this.fishSiteId = fishSiteId;
    }

    public String getFishSiteName() {
        return fishSiteName;
    }

    public void setFishSiteName(String fishSiteName) {
        this.fishSiteName = fishSiteName;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
    /**
     * The fields are listed in a fixed order with strings wrapped in single quotes, for example
     * nid=3, picture='a.jpg'; mainPicture is left out, so it never shows up in this text.
     */
    @Override
    public String toString() {
        return "DynamicSite{" +
                "nid=" + nid +
                ", picture='" + picture + '\'' +
                ", content='" + content + '\'' +
                ", createTime=" + createTime +
                ", fishSiteId=" + fishSiteId +
                ", fishSiteName='" + fishSiteName + '\'' +
                ", type='" + type + '\'' +
                ", focus=" + focus +
                ", duration=" + duration +
                ", contentExt='" + contentExt + '\'' +
                ", pictureExt='" + pictureExt + '\'' +
                '}';
    }
}
