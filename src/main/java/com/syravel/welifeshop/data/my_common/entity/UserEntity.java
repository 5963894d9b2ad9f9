/*
 * User profile filled by Gson into private fields and read through getters. Only student_qty,
 * is_debtor, maxLevel, memberLevel, company_no and company_name have setters; the other fields can
 * be read but not set from Java code. Several fields are named differently from their JSON keys:
 * recommendUserid comes from "re_user_id" and identityId from "identity_card_num". toString prints
 * a fixed subset of the profile as key:value lines.
 */
package com.syravel.welifeshop.data.my_common.entity;

import com.google.gson.annotations.SerializedName;

public class UserEntity
{
    /**
     * Declared before the other fields, with its own getter and setter. Gson matches fields by the
     * annotation, not by position, so placement does not affect parsing.
     */
    @SerializedName("student_qty")
    private String student_qty;

    public String getStudent_qty()
    {
        return student_qty;
    }

    public void setStudent_qty(String student_qty)
    {
        this.student_qty = student_qty;
    }

    @SerializedName("id")
    private String id;

    @SerializedName("username")
    private String username;

    @SerializedName("nickname")
    private String nickname;

    @SerializedName("telphone")
    private String telphone;

    @SerializedName("sex")
    private String sex;

    @SerializedName("avatar")
    private String avatar;

    @SerializedName("address")
    private String address;

    @SerializedName("qq")
    private String qq;

    @SerializedName("email")
    private String email;

    @SerializedName("msn")
    private String msn;

    /**
     * The JSON key "re_user_id" fills this camel-case field. The field can be renamed, but the
     * annotation string must stay equal to the response key.
     */
    @SerializedName("re_user_id")
    private String recommendUserid;

    @SerializedName("score")
    private String score;

    @SerializedName("province_id")
    private String provinceId;

    @SerializedName("city_id")
    private String cityId;

    @SerializedName("area_id")
    private String areaId;

    @SerializedName("register_number")
    private String registerNumber;

    @SerializedName("register_time")
    private String registerTime;

    /**
     * Filled from "identity_card_num". It has a getter but no setter, and toString leaves it out.
     */
    @SerializedName("identity_card_num")
    private String identityId;

    @SerializedName("company_no")
    private String company_no;

    @SerializedName("company_name")
    private String company_name;

    /**
     * Kept as a string, so debtor checks compare text rather than a boolean.
     */
    @SerializedName("is_debtor")
    private String is_debtor;// 判断是否欠债

    /**
     * maxLevel and memberLevel are strings. Compared as text, "10" comes before "9", so parse them
     * before comparing levels.
     */
    @SerializedName("max_level")
    private String maxLevel;

    @SerializedName("member_level")
    private String memberLevel;

    public String getIs_debtor()
    {
        return is_debtor;
    }

    public void setIs_debtor(String is_debtor)
    {
        this.is_debtor = is_debtor;
    }

    public String getMaxLevel()
    {
        return maxLevel;
    }

    public void setMaxLevel(String maxLevel)
    {
        this.maxLevel = maxLevel;
    }

    public String getMemberLevel()
    {
        return memberLevel;
    }

    public void setMemberLevel(String memberLevel)
    {
        this.memberLevel = memberLevel;
    }

    public String getId()
    {
        return id;
    }

    public String getUsername()
    {
        return username;
    }

    public String getNickname()
    {
        return nickname;
    }

    public String getTelphone()
    {
        return telphone;
    }

    public String getSex()
    {
        return sex;
    }

    public String getAvatar()
    {
        return avatar;
    }

    public String getAddress()
    {
        return address;
    }

    public String getQq()
    {
        return qq;
    }

    public String getEmail()
    {
        return email;
    }

    public String getMsn()
    {
        return msn;
    }

    public String getRecommendUserid()
    {
        return recommendUserid;
    }

    public String getScore()
    {
        return score;
    }

    public String getProvinceId()
    {
        return provinceId;
    }

    public String getCityId()
    {
        return cityId;
    }

    public String getAreaId()
    {
        return areaId;
    }

    public String getRegisterNumber()
    {
        return registerNumber;
    }

    public String getRegisterTime()
    {
        return registerTime;
    }

    public String getIdentityId()
    {
        return identityId;
    }

    public String getCompany_no()
    {
        return company_no;
    }

    public void setCompany_no(String company_no)
    {
        this.company_no = company_no;
    }

    public String getCompany_name()
    {
        return company_name;
    }

    public void setCompany_name(String company_name)
    {
        this.company_name = company_name;
    }

    /**
     * Builds a multi-line dump of seventeen fields, id through register_time, each as key:value
     * plus a newline, between two identical marker lines. It leaves out student_qty,
     * identity_card_num, the company fields, is_debtor and both levels. String concatenation turns
     * a null field into the text "null", so missing data does not make it throw.
     */
    @Override
    public String toString()
    {
        // The labels reuse the JSON key names, such as "re_user_id:" and "province_id:", not the
        // Java field names.
        String s1 = "id:" + getId() + "\n";
        String s2 = "username:" + getUsername() + "\n";
        String s3 = "nickname:" + getNickname() + "\n";
        String s4 = "telphone:" + getTelphone() + "\n";
        String s5 = "sex:" + getSex() + "\n";
        String s6 = "avatar:" + getAvatar() + "\n";
        String s7 = "address:" + getAddress() + "\n";
        String s8 = "qq:" + getQq() + "\n";
        String s9 = "email:" + getEmail() + "\n";
        String s10 = "msn:" + getMsn() + "\n";
        String s11 = "re_user_id:" + getRecommendUserid() + "\n";
        String s12 = "score:" + getScore() + "\n";
        String s13 = "province_id:" + getProvinceId() + "\n";
        String s14 = "city_id:" + getCityId() + "\n";
        String s15 = "area_id:" + getAreaId() + "\n";
        String s16 = "register_number:" + getRegisterNumber() + "\n";
        String s17 = "register_time:" + getRegisterTime() + "\n";

        return "--------UserEntity--------" + "\n" +
                s1 + s2 + s3 + s4 + s5 + s6 + s7 + s8 + s9 + s10 + s11 + s12 + s13 + s14 + s15 + s16 + s17 +
                "--------UserEntity--------" + "\n";
    }
}
