package com.syravel.welifeshop.util;

/**
 * Sums shown on the lucky-draw (WinsBaby) screens.
 */
public class NumberOperation {

    /**
     * Percent of the places already taken: remain "30" of people "120" gives 75. Both must be
     * integer strings.
     */
    public static int getWinsProgress(String remainNum, String peopleNum) {
        int people = Integer.valueOf(peopleNum);
        return (people - Integer.valueOf(remainNum)) * 100 / people;
    }
}
