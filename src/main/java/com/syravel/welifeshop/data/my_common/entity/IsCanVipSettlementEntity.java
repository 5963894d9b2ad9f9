/*
 * Settlement check result holding a nickname, a register number and one flag string.
 */
package com.syravel.welifeshop.data.my_common.entity;

import com.google.gson.annotations.SerializedName;

public class IsCanVipSettlementEntity
{
    @SerializedName("nickname")
    public String nickname;
    @SerializedName("register_number")
    public String register_number;
    /**
     * The field name does not match its JSON key, which is "isShadowPhone".
     */
    @SerializedName("isShadowPhone")
    public String isCanSettlement;
}
