/*
 * Maps emoticon codes typed in text to drawables and renders them. The static block pairs each
 * code with its drawable in insertion order, and getSmiledText scans a text for every code and
 * lays an ImageSpan over each match. containsKey tests a single code. The table is filled once
 * when the class loads and is only read after that.
 */
package com.velvotix.app.customer.utils;

import android.content.Context;
import android.text.Spannable;
import android.text.style.ImageSpan;

import com.velvotix.app.customer.R;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Emoticons in comments: each public field ee_N is the text key of the drawable ee_N (the
 * expression grid looks the fields up by name through reflection), and getSmiledText shows the
 * keys found in a text as their images.
 */
public class SmileUtils {

    /**
     * Adding an emoticon takes a field here, a drawable of the same name and an entry in the
     * static block; a code without an entry stays plain text in getSmiledText.
     */
    public static final String ee_1 = "[):]";
    public static final String ee_2 = "[:D]";
    public static final String ee_3 = "[;)]";
    public static final String ee_4 = "[:-o]";
    public static final String ee_5 = "[:p]";
    public static final String ee_6 = "[(H)]";
    public static final String ee_7 = "[:@]";
    public static final String ee_8 = "[:s]";
    public static final String ee_9 = "[:$]";
    public static final String ee_10 = "[:(]";
    public static final String ee_11 = "[:'(]";
    public static final String ee_12 = "[:|]";
    public static final String ee_13 = "[(a)]";
    public static final String ee_14 = "[8o|]";
    public static final String ee_15 = "[8-|]";
    public static final String ee_16 = "[+o(]";
    public static final String ee_17 = "[<o)]";
    public static final String ee_18 = "[|-)]";
    public static final String ee_19 = "[*-)]";
    public static final String ee_20 = "[:-#]";
    public static final String ee_21 = "[:-*]";
    public static final String ee_22 = "[^o)]";
    public static final String ee_23 = "[8-)]";
    public static final String ee_24 = "[(|)]";
    public static final String ee_25 = "[(u)]";
    public static final String ee_26 = "[(S)]";
    public static final String ee_27 = "[(*)]";
    public static final String ee_28 = "[(#)]";
    public static final String ee_29 = "[(R)]";
    public static final String ee_30 = "[({)]";
    public static final String ee_31 = "[(})]";
    public static final String ee_32 = "[(k)]";
    public static final String ee_33 = "[(F)]";
    public static final String ee_34 = "[(W)]";
    public static final String ee_35 = "[(D)]";

    /**
     * One factory serves all calls, and each newSpannable call returns a new Spannable for that
     * text.
     */
    private static final Spannable.Factory SPANNABLE_FACTORY = Spannable.Factory.getInstance();

    /**
     * LinkedHashMap keeps the codes in insertion order, ee_1 first, which is the order in which
     * getSmiledText tries them.
     */
    private static final Map<String, Integer> EMOTICONS = new LinkedHashMap<String, Integer>();

    static {
        EMOTICONS.put(ee_1, R.drawable.ee_1);
        EMOTICONS.put(ee_2, R.drawable.ee_2);
        EMOTICONS.put(ee_3, R.drawable.ee_3);
        EMOTICONS.put(ee_4, R.drawable.ee_4);
        EMOTICONS.put(ee_5, R.drawable.ee_5);
        EMOTICONS.put(ee_6, R.drawable.ee_6);
        EMOTICONS.put(ee_7, R.drawable.ee_7);
        EMOTICONS.put(ee_8, R.drawable.ee_8);
        EMOTICONS.put(ee_9, R.drawable.ee_9);
        EMOTICONS.put(ee_10, R.drawable.ee_10);
        EMOTICONS.put(ee_11, R.drawable.ee_11);
        EMOTICONS.put(ee_12, R.drawable.ee_12);
        EMOTICONS.put(ee_13, R.drawable.ee_13);
        EMOTICONS.put(ee_14, R.drawable.ee_14);
        EMOTICONS.put(ee_15, R.drawable.ee_15);
        EMOTICONS.put(ee_16, R.drawable.ee_16);
        EMOTICONS.put(ee_17, R.drawable.ee_17);
        EMOTICONS.put(ee_18, R.drawable.ee_18);
        EMOTICONS.put(ee_19, R.drawable.ee_19);
        EMOTICONS.put(ee_20, R.drawable.ee_20);
        EMOTICONS.put(ee_21, R.drawable.ee_21);
        EMOTICONS.put(ee_22, R.drawable.ee_22);
        EMOTICONS.put(ee_23, R.drawable.ee_23);
        EMOTICONS.put(ee_24, R.drawable.ee_24);
        EMOTICONS.put(ee_25, R.drawable.ee_25);
        EMOTICONS.put(ee_26, R.drawable.ee_26);
        EMOTICONS.put(ee_27, R.drawable.ee_27);
        EMOTICONS.put(ee_28, R.drawable.ee_28);
        EMOTICONS.put(ee_29, R.drawable.ee_29);
        EMOTICONS.put(ee_30, R.drawable.ee_30);
        EMOTICONS.put(ee_31, R.drawable.ee_31);
        EMOTICONS.put(ee_32, R.drawable.ee_32);
        EMOTICONS.put(ee_33, R.drawable.ee_33);
        EMOTICONS.put(ee_34, R.drawable.ee_34);
        EMOTICONS.put(ee_35, R.drawable.ee_35);
    }

    /**
     * The text with every emoticon key replaced by its image; null gives an empty text.
     */
    public static Spannable getSmiledText(Context context, String text) {
        // A null text is read as empty, so the result is never null.
        Spannable spannable = SPANNABLE_FACTORY.newSpannable(text == null ? "" : text);
        for (Map.Entry<String, Integer> entry : EMOTICONS.entrySet()) {
            // Pattern.quote is needed because the codes are full of regex characters such as [ ( )
            // * | $ +; unquoted, "[:D]" would be a character class matching a single character.
            // One pattern per code is compiled on every call, 35 in all.
            Matcher matcher = Pattern.compile(Pattern.quote(entry.getKey())).matcher(spannable);
            while (matcher.find()) {
                // A range already covered by an ImageSpan from an earlier code keeps its image, so
                // overlapping codes never stack two images, and the code that comes earlier in the
                // map wins.
                if (spannable.getSpans(matcher.start(), matcher.end(), ImageSpan.class).length == 0) {
                    // EXCLUSIVE_EXCLUSIVE keeps text inserted just before or after the match out
                    // of the span; "a[:D][:D]" gets two images, at 1-5 and 5-9.
                    spannable.setSpan(new ImageSpan(context, entry.getValue()), matcher.start(),
                            matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
        return spannable;
    }

    /**
     * True when key is exactly one emoticon key, e.g. "[:D]".
     */
    public static boolean containsKey(String key) {
        // The match is exact and case-sensitive: "[:D] " with a trailing space, or "[:d]", gives
        // false.
        return EMOTICONS.containsKey(key);
    }
}
