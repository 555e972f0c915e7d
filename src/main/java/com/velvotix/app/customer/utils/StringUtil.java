/*
 * Small stateless text helpers; only getRandomDigit uses state, a single Random shared by all
 * calls.
 */
package com.velvotix.app.customer.utils;

import java.math.BigDecimal;
import java.util.Random;
import java.util.UUID;

/**
 * String helpers: emptiness test, number display, ids and naming conversions.
 */
public class StringUtil {

    private static final Random RANDOM = new Random();

    /**
     * True for null, blank text and the literal "null" (as left by concatenating a null value).
     */
    public static boolean isNull(String str) {
        // Whitespace is trimmed before both tests, so "  " and " NULL " both count as empty.
        return str == null || str.trim().length() == 0 || "null".equalsIgnoreCase(str.trim());
    }

    /**
     * Random UUID without dashes, e.g. for object keys of uploads.
     */
    public static String getUUID() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    /**
     * Random int from min (inclusive) to max (exclusive): getRandomDigit(0, 3) gives 0, 1 or 2.
     */
    public static int getRandomDigit(int min, int max) {
        // max must be greater than min: nextInt throws IllegalArgumentException for a bound of
        // zero or less, which includes a span that overflows int.
        return min + RANDOM.nextInt(max - min);
    }

    /**
     * Amount with two decimals, rounded half up: 0.6 gives "0.60".
     */
    public static String formatDouble(double value) {
        // Going through Double.toString keeps the short decimal form: 2.675 gives "2.68", whereas
        // new BigDecimal(2.675) holds 2.67499... and would round to "2.67".
        return new BigDecimal(Double.toString(value)).setScale(2, BigDecimal.ROUND_HALF_UP)
                .toPlainString();
    }

    /**
     * Count as shown to users: negatives show as 0, ten thousand and more in 万 with one decimal
     * (12345 gives "1.2万").
     */
    public static String friendShowNum(int num) {
        if (num < 0) {
            return "0";
        }
        if (num < 10000) {
            return String.valueOf(num);
        }
        // The division keeps one decimal and rounds down, so 19999 gives "1.9万" and 10000 gives
        // "1.0万".
        return new BigDecimal(num).divide(new BigDecimal(10000), 1, BigDecimal.ROUND_DOWN)
                .toPlainString() + "万";
    }

    /**
     * camelCase to lower snake_case: "fishSiteId" gives "fish_site_id".
     */
    public static String camelToUnderline(String param) {
        StringBuilder sb = new StringBuilder(param.length() + 8);
        for (int i = 0; i < param.length(); i++) {
            char c = param.charAt(i);
            // An uppercase first character is lowered without a leading underscore ("Name" gives
            // "name"), and each capital in a run gets its own underscore ("URL" gives "u_r_l").
            if (Character.isUpperCase(c)) {
                if (i > 0) {
                    sb.append('_');
                }
                sb.append(Character.toLowerCase(c));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }
}
