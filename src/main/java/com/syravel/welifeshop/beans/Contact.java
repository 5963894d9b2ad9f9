/*
 * Mutable bean filled through setters; every field stays null until its setter runs, and no setter
 * checks its input.
 */
package com.syravel.welifeshop.beans;

/**
 * A phone-book contact: name, number, the name's pinyin (for search) and its index letter.
 */
public class Contact {

    private String name;
    private String phone;
    private String pinyinName;
    private String phonebookLabel;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPinyinName() {
        return pinyinName;
    }

    /**
     * Stored as given, not derived from name, so a caller that changes the name must set this too
     * to keep the two in step.
     */
    public void setPinyinName(String pinyinName) {
        this.pinyinName = pinyinName;
    }

    public String getPhonebookLabel() {
        return phonebookLabel;
    }

    public void setPhonebookLabel(String phonebookLabel) {
        this.phonebookLabel = phonebookLabel;
    }
}
