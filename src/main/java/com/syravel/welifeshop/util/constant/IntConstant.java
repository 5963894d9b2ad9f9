package com.syravel.welifeshop.util.constant;

/**
 * 整型静态常量
 */
public class IntConstant {

    /** Text size of the tab titles, in sp. */
    public static final int TabTextSize = 14;
}
