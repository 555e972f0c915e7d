// Stand-in for the UMeng social SDK (com.umeng.socialize), which no registry serves.
package com.umeng.socialize.bean;

/**
 * Share and sign-in platforms. WEIXIN_FAVORITE is only compared by name in the app.
 */
public enum SHARE_MEDIA {
    /**
     * The UMeng SDK's enum has many more platforms, such as SMS and EMAIL; this stub has only
     * these six.
     */
    WEIXIN, WEIXIN_CIRCLE, WEIXIN_FAVORITE, QQ, QZONE, SINA
}
