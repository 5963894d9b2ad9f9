/*
 * Plain holder of two public boolean flags that start false and are read and written directly.
 */
package com.syravel.welifeshop.domain.pointbusiness.model;

/**
 *
 * @Description:是否显示二倍三倍
 */

public class MultipleParamsModel {

    public boolean isShowTwoMultiple = false;
    public boolean isShowThreeMultiple = false;

    public MultipleParamsModel() {
    }

}
