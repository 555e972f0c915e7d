/*
 * Static values shared across screens; all are final except IMG_FLAG, which is changed at runtime.
 */
package com.velvotix.app.customer.common;

/**
 * App-wide constants: SMS code types, fallback coordinates, SharedPreferences keys and web pages.
 */
public class CommonCons {

    /** The {type} segment of portal/sms/{type} for a registration code. */
    public static final String REGISTER = "register";
    /** The {type} segment of portal/sms/{type} for a password-reset code. */
    public static final String FIND_PWD = "findPwd";

    /** Coordinates used while no location fix is known. */
    public static final double LAT = 22.54;
    /**
     * Used as a pair with LAT whenever no fix is known.
     */
    public static final double LNG = 114.06;

    /** SharedPreferences keys of the last known coordinates. */
    public static final String LAST_LAT = "last_lat";
    /**
     * Only the keys are defined here; the stored values are written and read elsewhere.
     */
    public static final String LAST_LNG = "last_lng";

    /** Changed after an avatar upload, so image loaders skip their cached copy. */
    public static String IMG_FLAG = "0";

    /**
     * Web pages that the app opens, given as absolute addresses.
     */
    public static final String HP_FIND_POPLE_URL = "http://disc.app.example/findPeople.html";
    public static final String PARTNER_URL = "http://disc.app.example/partnerPolicy.html";
}
