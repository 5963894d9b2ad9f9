/*
 * Gson model holding five string values read from the JSON keys debe, enbe, oldbe, time and
 * totalbe.
 */
package com.syravel.welifeshop.data.user.entity;

import com.google.gson.annotations.SerializedName;

public class ComplaintCountEntity {
    @SerializedName("debe")
    public String debe;
    @SerializedName("enbe")
    public String enbe;
    @SerializedName("oldbe")
    public String oldbe;
    @SerializedName("time")
    public String time;
    @SerializedName("totalbe")
    public String totalbe;
}
