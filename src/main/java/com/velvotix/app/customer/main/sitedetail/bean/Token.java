/*
 * Read-only holder of the three credential strings returned by the token request. The class only
 * stores them and never checks that any of them is present.
 */
package com.velvotix.app.customer.main.sitedetail.bean;

import com.velvotix.app.customer.bean.Entity;

/**
 * Temporary OSS credentials (POST token/oss_sts).
 */
public class Token extends Entity {
    private String accessKeyId;
    private String accessKeySecret;
    private String securityToken;

    public String getAccessKeyId() {
        return accessKeyId;
    }

    public String getAccessKeySecret() {
        return accessKeySecret;
    }

    public String getSecurityToken() {
        return securityToken;
    }
}
