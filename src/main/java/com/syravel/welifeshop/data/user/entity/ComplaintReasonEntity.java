/*
 * Gson model pairing an id string with a reason string from same-named JSON keys.
 */
package com.syravel.welifeshop.data.user.entity;

import com.google.gson.annotations.SerializedName;

public class ComplaintReasonEntity {
    @SerializedName("id")
    public String id;
    @SerializedName("reason")
    public String reason;
}
