package com.syravel.welifeshop.util;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * Pinyin of a name for the contact search: lower case, no tones, one reading per character, run
 * together ("张三" gives "zhangsan"). Other characters are kept as they are.
 */
public class PinYin {

    public static String getPinYin(String text) {
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        format.setVCharType(HanyuPinyinVCharType.WITH_V);
        StringBuilder pinyin = new StringBuilder();
        try {
            for (char c : text.toCharArray()) {
                String[] readings = PinyinHelper.toHanyuPinyinStringArray(c, format);
                if (readings == null || readings.length == 0) {
                    pinyin.append(c);
                } else {
                    pinyin.append(readings[0]);
                }
            }
        } catch (BadHanyuPinyinOutputFormatCombination e) {
            // Lower case without tones is a valid combination, so this does not happen.
            throw new IllegalStateException(e);
        }
        return pinyin.toString();
    }
}
