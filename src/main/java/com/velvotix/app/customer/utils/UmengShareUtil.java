package com.velvotix.app.customer.utils;

import android.app.Activity;

import com.velvotix.app.customer.HpApplication;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

/**
 * All five methods build the same share: text, title, image and link. Only the target platform
 * differs, and the listener receives the outcome.
 */
public class UmengShareUtil {
    /**
     * The article id is appended directly after "id=".
     */
    public static final String SHARE_URL = "http://203.0.113.10:8083/articlehtml?id=";

    /**
     * 微信朋友圈分享
     *
     * @param title     标题
     * @param text      内容
     * @param mainImg   图标链接
     * @param url       网页路径
     * @param mContext  上下文
     */
    public static void shareWechatCircle(String title, String text, String mainImg, String url,
                                         Activity mContext, UMShareListener umShareListener) {
        // The given Activity hosts the share UI. The image is created with the application context
        // from mainImg exactly as passed in.
        new ShareAction(mContext).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)//传入平台
                .setCallback(umShareListener)//回调监听器
                .withText(text)//分享内容
                .withTitle(title)
                .withMedia(new UMImage(HpApplication.getInstance(), mainImg))
                .withTargetUrl(url)
                .share();
    }

    /**
     * 微信(好友)分享
     *
     * @param title     标题
     * @param text      内容
     * @param mainImg   图标链接
     * @param url       网页路径
     * @param mContext  上下文
     */
    public static void shareWechat(String title, String text, String mainImg, String url,
                                   Activity mContext, UMShareListener umShareListener) {
        new ShareAction(mContext).setPlatform(SHARE_MEDIA.WEIXIN)//传入平台
                .setCallback(umShareListener)//回调监听器
                .withText(text)//分享内容
                .withTitle(title)
                .withMedia(new UMImage(HpApplication.getInstance(), mainImg))
                .withTargetUrl(url)
                .share();
    }

    /**
     * 新浪微博分享
     *
     * @param title     标题
     * @param text      内容
     * @param mainImg   图标链接
     * @param url       网页路径
     * @param mContext  上下文
     */
    public static void shareWeibo(String title, String text, String mainImg, String url,
                                   Activity mContext, UMShareListener umShareListener) {
        new ShareAction(mContext).setPlatform(SHARE_MEDIA.SINA)//传入平台
                .setCallback(umShareListener)//回调监听器
                .withText(text)//分享内容
                .withTitle(title)
                .withMedia(new UMImage(HpApplication.getInstance(), mainImg))
                .withTargetUrl(url)
                .share();
    }

    /**
     * QQ空间分享
     *
     * @param title     标题
     * @param text      内容
     * @param mainImg   图标链接
     * @param url       网页路径
     * @param mContext  上下文
     */
    public static void shareQQZone(String title, String text, String mainImg, String url,
                                   Activity mContext, UMShareListener umShareListener) {
        new ShareAction(mContext).setPlatform(SHARE_MEDIA.QZONE)//传入平台
                .setCallback(umShareListener)//回调监听器
                .withText(text)//分享内容
                .withTitle(title)
                .withMedia(new UMImage(HpApplication.getInstance(), mainImg))
                .withTargetUrl(url)
                .share();
    }

    /**
     * QQ分享
     *
     * @param title     标题
     * @param text      内容
     * @param mainImg   图标链接
     * @param url       网页路径
     * @param mContext  上下文
     */
    public static void shareQQ(String title, String text, String mainImg, String url,
                               Activity mContext, UMShareListener umShareListener) {
        new ShareAction(mContext).setPlatform(SHARE_MEDIA.QQ)//传入平台
                .setCallback(umShareListener)//回调监听器
                .withText(text)//分享内容
                .withTitle(title)
                .withMedia(new UMImage(HpApplication.getInstance(), mainImg))
                .withTargetUrl(url)
                .share();
    }

}
