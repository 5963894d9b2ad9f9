package com.syravel.welifeshop.util;

public class StringTool {

    /** How many times c occurs in text. */
    public static int getCharNumber(String text, char c) {
        int number = 0;
        for (int i = 0; i < text.length(); i++) {
            if (text.charAt(i) == c) {
                number++;
            }
        }
        return number;
    }
}
