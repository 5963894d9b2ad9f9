/*
 * Payment result carrying only an order id, read from the JSON key "orders_id".
 */
package com.syravel.welifeshop.data.my_common.entity;

import com.google.gson.annotations.SerializedName;

public class SmallChangePayEntity
{
    @SerializedName("orders_id")
    public String orders_id;
}
