/*
 * One entry of an international phone area-code list: icon, local and English names, display name
 * and code, all read as strings from JSON keys of the same names.
 */
package com.syravel.welifeshop.data.my_common.entity;

import com.google.gson.annotations.SerializedName;

public class InternationalPhoneAreaCodeEntity
{
    @SerializedName("icon")
    public String icon;
    @SerializedName("name")
    public String name;
    @SerializedName("ename")
    public String ename;
    @SerializedName("showName")
    public String showName;
    @SerializedName("code")
    public String code;
}
