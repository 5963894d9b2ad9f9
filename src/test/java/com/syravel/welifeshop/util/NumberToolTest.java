/*
 * Checks NumberTool's decimal formatting with the default locale pinned to US, so the separator is
 * a dot, and also checks its masking and two-decimal output.
 */
package com.syravel.welifeshop.util;

import static org.junit.Assert.assertEquals;

import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class NumberToolTest {

    private Locale mLocale;

    @Before
    public void useDotDecimals() {
        // Saves the default locale so restoreLocale can put it back; without that, later tests in
        // the same JVM would run under US.
        mLocale = Locale.getDefault();
        Locale.setDefault(Locale.US);
    }

    @After
    public void restoreLocale() {
        Locale.setDefault(mLocale);
    }

    @Test
    public void fourDecimalsArePaddedAndRounded() {
        assertEquals("5.0000", NumberTool.getDecimalFormatByFour(5));
        // 1.23456 rounds at the fourth decimal, so it becomes 1.2346.
        assertEquals("1.2346", NumberTool.getDecimalFormatByFour(1.23456));
        assertEquals("0.0500", NumberTool.getDecimalFormatByFour(0.05));
    }

    @Test
    public void largeAmountsHaveNoGroupingSeparator() {
        assertEquals("12345.5000", NumberTool.getDecimalFormatByFour(12345.5));
    }

    @Test
    public void theDomainFormattingIsStillThere() {
        // With 3 and 7, characters at indices 3 through 7 ("12345") become five stars, and the
        // rest is kept.
        assertEquals("138*****678", NumberTool.encryptionString("13812345678", 3, 7));
        assertEquals("2.50", NumberTool.getDecimalFormatByTow(2.5));
    }
}
