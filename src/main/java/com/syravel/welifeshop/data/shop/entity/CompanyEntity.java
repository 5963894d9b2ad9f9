/*
 * Holds a company's id, nickname, signing flag, registration time and score as strings read by
 * Gson, and turns the flag into a boolean through isSigned. toString lists all five fields in a
 * framed block for logging.
 */
package com.syravel.welifeshop.data.shop.entity;

import com.google.gson.annotations.SerializedName;

public class CompanyEntity {

    @SerializedName("id")
    private String id;

    @SerializedName("nickname")
    private String nickname;

    @SerializedName("is_signed")
    private String signed;

    @SerializedName("register_time")
    private String registerTime;

    @SerializedName("score")
    private String score;

    /**
     * Marked transient, so Gson neither reads nor writes it. It is the only flag value that
     * isSigned accepts as signed.
     */
    private final transient String kSigned = "1";

    /**
     * An explicit no-argument constructor, which Gson uses to build instances so that field
     * initializers run.
     */
    public CompanyEntity() {
    }

    public String getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getSigned() {
        return signed;
    }

    public String getRegisterTime() {
        return registerTime;
    }

    public String getScore() {
        return score;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setSigned(String signed) {
        this.signed = signed;
    }

    public void setRegisterTime(String registerTime) {
        this.registerTime = registerTime;
    }

    public void setScore(String score) {
        this.score = score;
    }

    /**
     * Calls equals on the constant, so a null flag gives false instead of throwing. "1" gives
     * true, while "0", "true" or " 1" all give false.
     */
    public boolean isSigned(){
        return kSigned.equals(getSigned());
    }

    @Override
    public String toString() {
        // A null field is printed as the text null.
        String idString = ("id:"+getId() + "\n");
        String nicknameString = ("nickname:"+getNickname() + "\n");
        String signedString = ("is_signed:"+getSigned() + "\n");
        String registerTimeString = ("register_time:"+getRegisterTime() + "\n");
        String scoreString = ("score:"+getScore() + "\n");
        return "--------CompanyEntity--------\n"
                + idString
                + nicknameString
                + signedString
                + registerTimeString
                + scoreString
                + "--------CompanyEntity--------\n";
    }
}
