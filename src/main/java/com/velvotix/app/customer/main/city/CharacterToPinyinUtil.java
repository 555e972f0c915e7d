/*
 * Converts Chinese city names to pinyin through a single shared instance. getInstance builds it
 * once with a fixed output format. getSelling checks each character against the place-name table
 * first, then asks pinyin4j, and otherwise keeps the character.
 */
package com.velvotix.app.customer.main.city;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

import java.util.HashMap;
import java.util.Map;

/**
 * Turns Chinese city names into pinyin for search and sorting, e.g. "北京" gives "beijing".
 */
public class CharacterToPinyinUtil {

    /**
     * Created lazily. The synchronized getInstance makes two threads share one instance.
     */
    private static CharacterToPinyinUtil instance;

    /**
     * Characters whose first pinyin4j reading is not the one used in place names (长沙 is
     * changsha, not zhangsha).
     */
    private static final Map<Character, String> PLACE_READINGS = new HashMap<Character, String>();

    static {
        // The table wins over pinyin4j. "厦门" gives "xia" from here and then "men" from pinyin4j,
        // for "xiamen".
        PLACE_READINGS.put('长', "chang");
        PLACE_READINGS.put('重', "chong");
        PLACE_READINGS.put('厦', "xia");
        PLACE_READINGS.put('蚌', "beng");
        PLACE_READINGS.put('都', "du");
        PLACE_READINGS.put('番', "pan");
        PLACE_READINGS.put('荥', "xing");
        PLACE_READINGS.put('蔚', "wei");
    }

    private final HanyuPinyinOutputFormat format;

    private CharacterToPinyinUtil() {
        format = new HanyuPinyinOutputFormat();
        // The format is lower-case and without tone marks, so the output can be compared as plain
        // ASCII letters.
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        format.setVCharType(HanyuPinyinVCharType.WITH_V);
    }

    public static synchronized CharacterToPinyinUtil getInstance() {
        if (instance == null) {
            instance = new CharacterToPinyinUtil();
        }
        return instance;
    }

    /**
     * Lower-case toneless pinyin of every Chinese character (its place-name reading, ü written
     * v), other characters kept as they are: "长沙2" gives "changsha2".
     */
    public String getSelling(String chs) {
        StringBuilder sb = new StringBuilder();
        // The string is read one char at a time, so a null string throws at length().
        for (int i = 0; i < chs.length(); i++) {
            char c = chs.charAt(i);
            String place = PLACE_READINGS.get(c);
            if (place != null) {
                sb.append(place);
                continue;
            }
            String[] readings = null;
            try {
                readings = PinyinHelper.toHanyuPinyinStringArray(c, format);
            } catch (BadHanyuPinyinOutputFormatCombination e) {
                // the format above is a valid combination
            }
            if (readings != null && readings.length > 0) {
                // Only the first reading of a character with several readings is used. That is why
                // the table above handles the place-name cases.
                sb.append(readings[0]);
            } else {
                // Digits, Latin letters and punctuation get no reading and pass through unchanged.
                sb.append(c);
            }
        }
        return sb.toString();
    }
}
