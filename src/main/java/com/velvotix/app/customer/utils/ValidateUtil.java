/*
 * Tests form input against fixed regular expressions and tidies number text; every check returns
 * false for null instead of throwing.
 */
package com.velvotix.app.customer.utils;

import java.util.List;
import java.util.regex.Pattern;

/**
 * Input checks used by the forms (phone, password, counts) and small value tests.
 */
public class ValidateUtil {

    /** Mainland mobile number: 11 digits starting with 13-19. */
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");

    /** 6-20 characters, English letters and digits only. */
    private static final Pattern PASSWORD = Pattern.compile("^[A-Za-z0-9]{6,20}$");

    /**
     * Digits only, at least one: "007" passes, while "-1", "1.5" and "" fail.
     */
    private static final Pattern NUMBER = Pattern.compile("^\\d+$");

    /**
     * True for null or an empty list.
     */
    public static boolean isNull(List<?> list) {
        return list == null || list.isEmpty();
    }

    /**
     * True for an 11-digit mobile number, e.g. "13812345678".
     */
    public static boolean phone(String phone) {
        return phone != null && PHONE.matcher(phone).matches();
    }

    /**
     * True for 6 to 20 English letters and digits ("请输入6-20位纯英文和数字的组合").
     */
    public static boolean password(String password) {
        // Underscores, spaces and letters outside A-Z fail, and so does "abc12", which is only
        // five characters long.
        return password != null && PASSWORD.matcher(password).matches();
    }

    /**
     * True when the text is a non-empty run of digits.
     */
    public static boolean number(String str) {
        return str != null && NUMBER.matcher(str).matches();
    }

    /**
     * Drops trailing zeros after the decimal point and then a trailing dot: "12.50" gives "12.5",
     * "30.0" gives "30"; text without a dot is returned as is.
     */
    public static String subZeroAndDot(String s) {
        // indexOf > 0 requires a dot after the first character, so ".50" is returned untouched.
        // Trace of "30.0": removing the trailing zeros gives "30.", and removing the dot gives
        // "30".
        if (s != null && s.indexOf(".") > 0) {
            s = s.replaceAll("0+?$", "");
            s = s.replaceAll("[.]$", "");
        }
        return s;
    }
}
