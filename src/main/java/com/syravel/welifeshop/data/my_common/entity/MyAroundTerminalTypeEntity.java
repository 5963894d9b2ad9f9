/*
 * One terminal category with id, name and image, read from plain JSON keys into m-prefixed fields.
 */
package com.syravel.welifeshop.data.my_common.entity;

import com.google.gson.annotations.SerializedName;

public class MyAroundTerminalTypeEntity
{
    @SerializedName("id")
    public String mID;
    @SerializedName("name")
    public String mName;
    @SerializedName("image")
    public String mImage;
}
