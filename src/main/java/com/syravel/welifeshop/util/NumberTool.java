package com.syravel.welifeshop.util;

import java.text.DecimalFormat;

/**
 * domain.util.NumberTool, plus four-decimal formatting.
 */
public class NumberTool extends com.syravel.welifeshop.domain.util.NumberTool {

    /** Four decimals, no grouping: 5 gives "5.0000". */
    public static String getDecimalFormatByFour(double number) {
        return new DecimalFormat("######0.0000").format(number);
    }
}
