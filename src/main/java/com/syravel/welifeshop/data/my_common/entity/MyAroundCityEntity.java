/*
 * A city option as an id and name pair of strings.
 */
package com.syravel.welifeshop.data.my_common.entity;

import com.google.gson.annotations.SerializedName;

public class MyAroundCityEntity
{
    @SerializedName("id")
    public String id;
    @SerializedName("name")
    public String name;
}
