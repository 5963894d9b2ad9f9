/*
 * Carries the gold and silver multiples for behalf registration as strings; the values are copied
 * in by UserBehalfRegisterParamsMapper.
 */
package com.syravel.welifeshop.domain.user.model;

public class UserBehalfRegisterParamsModel {
    private String goldMultiple;
    private String silverMultiple;

    public String getGoldMultiple() {
        return goldMultiple;
    }

    public void setGoldMultiple(String goldMultiple) {
        this.goldMultiple = goldMultiple;
    }

    public String getSilverMultiple() {
        return silverMultiple;
    }

    public void setSilverMultiple(String silverMultiple) {
        this.silverMultiple = silverMultiple;
    }
}
