/*
 * Holds a gold multiple and a silver multiple as plain strings behind getters and setters; nothing
 * here parses, checks or defaults them.
 */
package com.syravel.welifeshop.domain.common.model;

public class CommonBehalfRegisterParamsModel {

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
