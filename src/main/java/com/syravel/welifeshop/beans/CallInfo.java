package com.syravel.welifeshop.beans;

/**
 * One call-log row: the contact name (null for numbers not in the contacts), number and time.
 */
public class CallInfo {

    private final String name;
    private final String num;
    private final String time;

    public CallInfo(String name, String num, String time) {
        this.name = name;
        this.num = num;
        this.time = time;
    }

    public String getName() {
        return name;
    }

    public String getNum() {
        return num;
    }

    public String getTime() {
        return time;
    }
}
