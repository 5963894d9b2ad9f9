/*
 * Gson model of one friend record: register number, nickname, telephone and status, all private
 * strings with getters only. toString lists all four for logging.
 */
package com.syravel.welifeshop.data.user.entity;

import com.google.gson.annotations.SerializedName;

public class UserFriendEntity {
    @SerializedName("register_number")
    private String registerNumber;
    @SerializedName("nickname")
    private String nickname;
    /**
     * The JSON key is spelled "telphone" while the Java field is telephone, so the annotation is
     * needed for this value to be filled.
     */
    @SerializedName("telphone")
    private String telephone;
    @SerializedName("status")
    private String status;


    public String getRegisterNumber() {
        return registerNumber;
    }

    public String getNickname() {
        return nickname;
    }

    public String getTelephone() {
        return telephone;
    }

    public String getStatus() {
        return status;
    }

    @Override
    public String toString() {
        String registerNumberLine = "register_number:" + getRegisterNumber() +"\n";
        String nicknameLine = "nickname:" + getNickname() + "\n";
        // The label keeps the JSON spelling "telphone:", so a missing value prints as
        // "telphone:null".
        String telephoneLine = "telphone:" + getTelephone() + "\n";
        String statusLine = "status:" + getStatus() + "\n";

        return "--------UserFriendEntity--------\n" +
                registerNumberLine +
                nicknameLine +
                telephoneLine +
                statusLine +
                "--------UserFriendEntity--------\n";
    }
}
