/*
 * String keys for the request parameter maps. Each constant's value is the exact field name that
 * is sent, so changing a value changes what the server receives, while renaming the constant does
 * not.
 */
package com.velvotix.app.customer.common;

/**
 * Keys of the request maps that DataManager sends as JSON bodies; each value is the field name the
 * server reads.
 */
public class ReqParamsCons {
    /**
     * ADDR and ADDRESS are separate keys that go out under different field names.
     */
    public static final String ADDR = "addr";
    public static final String ADDRESS = "address";
    public static final String APP_IP = "appIp";
    public static final String AUTH_TYPE = "authType";
    public static final String BACK_FISH_DESC = "backFishDesc";
    public static final String BIND_ACCOUNT_NUM = "bindAccountNum";
    public static final String BODY = "body";
    public static final String CONTACT_MAN = "contactMan";
    public static final String CONTENT = "content";
    public static final String COUPONS_MONEY = "couponsMoney";
    public static final String COUPON_ID = "couponId";
    public static final String DEPOSIT_MONEY = "depositMoney";
    public static final String FACILITY = "facility";
    /**
     * Same name as the fid field of MyFind.
     */
    public static final String FID = "fid";
    public static final String FISH_PONDS = "fishPonds";
    public static final String FISH_SITE_ID = "fishSiteId";
    public static final String FISH_SITE_INFO = "fishSiteInfo";
    public static final String FISH_SITE_NAME = "fishSiteName";
    public static final String FISH_SITE_TYPE = "fishSiteType";
    /**
     * Amount keys such as GOLD_COIN_MONEY, ORDERS_MONEY, PAY_MONEY and WITHDRAW_FEE only name the
     * fields; callers decide the value format.
     */
    public static final String GOLD_COIN_MONEY = "goldCoinMoney";
    public static final String HP_SERVICE = "hpService";
    /**
     * A generic id key, separate from the user keys UID, USERID and U_ID.
     */
    public static final String ID = "id";
    public static final String IMG = "img";
    public static final String IP = "ip";
    public static final String IS_FREE = "isFree";
    public static final String K_NUM = "kNum";
    /**
     * Coordinates go out as two keys, latitude and longitude, while LOCATION is a key of its own.
     */
    public static final String LATITUDE = "latitude";
    public static final String LOCATION = "location";
    public static final String LONGITUDE = "longitude";
    public static final String MAIN_IMG = "mainImg";
    public static final String MOBILE = "mobile";
    /**
     * Both the new password and its repeat are sent, under NEW_PASSWORD and REPEAT_NEW_PASSWORD.
     */
    public static final String NEW_PASSWORD = "newPassword";
    public static final String OPEN_ID = "openId";
    public static final String ORDERS_DETAILS = "ordersDetails";
    public static final String ORDERS_MONEY = "ordersMoney";
    public static final String ORDER_ID = "orderId";
    public static final String PARAMS = "params";
    public static final String PARTNER_ID = "partnerId";
    public static final String PASSWORD = "password";
    public static final String PAY_MONEY = "payMoney";
    public static final String PHONE = "phone";
    public static final String PHONE_NUM = "phoneNum";
    public static final String PLATFORM = "platform";
    /**
     * The value is spelled portriat, and the field that is sent carries exactly that spelling.
     */
    public static final String PORTRIAT = "portriat";
    public static final String REPEAT_NEW_PASSWORD = "repeatNewPassword";
    public static final String RESOURCES = "resources";
    public static final String ROLESESSIONNAME = "rolesessionname";
    public static final String SHOP_ID = "shopId";
    public static final String SID = "sid";
    /**
     * All lower case, siteid, unlike the fishSiteId of FISH_SITE_ID; the two are different fields.
     */
    public static final String SITEID = "siteid";
    public static final String TARGET_ID = "targetId";
    public static final String TRADE_PLATFORM = "tradePlatform";
    public static final String TYPE = "type";
    /**
     * UID, USERID and U_ID are three different keys, uid, userid and uId, because JSON keys are
     * case-sensitive.
     */
    public static final String UID = "uid";
    public static final String USERID = "userid";
    public static final String U_ID = "uId";
    public static final String VERIFICATION_CODE = "verificationCode";
    public static final String VERIFY = "verify";
    public static final String WITHDRAW_FEE = "withdrawFee";
}
