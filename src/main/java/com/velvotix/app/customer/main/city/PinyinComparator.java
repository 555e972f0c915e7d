/*
 * Sorts CityEntity values for a letter-indexed list. For each side, compare converts the name once
 * through the shared CharacterToPinyinUtil instance and reduces the city to one index letter with
 * letterOf. It groups by that letter first and only then compares the full pinyin strings.
 */
package com.velvotix.app.customer.main.city;

import java.util.Comparator;

/**
 * Orders cities by pinyin for the letter index: by initial letter (the city's own initial, or
 * the first letter of its name's pinyin when it has none), with names whose initial is not a
 * letter last under "#", then by the full pinyin of the name.
 */
public class PinyinComparator implements Comparator<CityEntity> {

    private final CharacterToPinyinUtil parser = CharacterToPinyinUtil.getInstance();

    @Override
    public int compare(CityEntity o1, CityEntity o2) {
        String pinyin1 = pinyinOf(o1);
        String pinyin2 = pinyinOf(o2);
        String letter1 = letterOf(o1, pinyin1);
        String letter2 = letterOf(o2, pinyin2);
        // Different letters decide alone: "B" against "#" returns -1, so the "#" group sorts after
        // Z, and "B" against "S" gives a plain negative string comparison.
        if (!letter1.equals(letter2)) {
            if ("#".equals(letter1)) {
                return 1;
            }
            if ("#".equals(letter2)) {
                return -1;
            }
            return letter1.compareTo(letter2);
        }
        return pinyin1.compareTo(pinyin2);
    }

    private String pinyinOf(CityEntity city) {
        // A null name gives empty pinyin, which letterOf maps to "#" unless the city carries its
        // own initial.
        return city.getRegionName() == null ? "" : parser.getSelling(city.getRegionName());
    }

    /**
     * Upper-case index letter A-Z, or "#".
     */
    private String letterOf(CityEntity city, String pinyin) {
        String source = city.getInitial();
        if (source == null || source.trim().length() == 0) {
            source = pinyin;
        }
        source = source.trim();
        if (source.length() > 0) {
            char c = Character.toUpperCase(source.charAt(0));
            if (c >= 'A' && c <= 'Z') {
                return String.valueOf(c);
            }
        }
        return "#";
    }
}
