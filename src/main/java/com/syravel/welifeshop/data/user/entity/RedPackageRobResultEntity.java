/*
 * Gson model of a single result: getScore, nickname, avatar, countNum and countScore, all strings
 * under same-named JSON keys.
 */
package com.syravel.welifeshop.data.user.entity;

import com.google.gson.annotations.SerializedName;

public class RedPackageRobResultEntity {
    @SerializedName("getScore")
    public String getScore;
    @SerializedName("nickname")
    public String nickname;
    @SerializedName("avatar")
    public String avatar;
    @SerializedName("countNum")
    public String countNum;
    @SerializedName("countScore")
    public String countScore;
}
