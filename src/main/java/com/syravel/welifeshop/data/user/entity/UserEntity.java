/*
 * Gson model of a user profile in which every value is a string, including numeric-looking ones
 * such as score, quota and ids. Most fields are private, and they fall into two groups: fields
 * with only a getter, which are filled by deserialization, and fields with a getter and setter
 * pair. A handful of fields are public and have no accessors. toString prints a fixed subset of
 * the private fields for logging.
 */
package com.syravel.welifeshop.data.user.entity;

import com.google.gson.annotations.SerializedName;

public class UserEntity {
    @SerializedName("id")
    private String id;
    @SerializedName("due_time")
    private String due_time;
    @SerializedName("username")
    private String username;
    @SerializedName("nickname")
    private String nickname;
    /**
     * telphone and phone are separate JSON keys and are kept as two independent fields; neither is
     * copied into the other.
     */
    @SerializedName("telphone")
    private String telphone;
    @SerializedName("phone")
    private String phone;
    @SerializedName("student_qty")
    private String student_qty;
    @SerializedName("is_debtor")
    private String is_debtor;
    /**
     * Java names differ from JSON keys here and below (member_level, max_level), so code must use
     * the Java names while server payloads use the keys.
     */
    @SerializedName("member_level")
    private String memberLevel;
    @SerializedName("max_level")
    private String maxLevel;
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
    @SerializedName("company_no")
    private String company_no;
    @SerializedName("company_name")
    private String company_name;
    /**
     * Read from the JSON key re_user_id; toString prints it under that key name, not under the
     * Java name.
     */
    @SerializedName("re_user_id")
    private String recommendUserid;
    @SerializedName("score")
    private String score;
    /**
     * provinceId, cityId and areaId come from province_id, city_id and area_id.
     */
    @SerializedName("province_id")
    private String provinceId;
    @SerializedName("city_id")
    private String cityId;
    @SerializedName("money_price")
    private String money_price;
    @SerializedName("www_btn")
    private String www_btn;
    @SerializedName("allotment_btn")
    private String allotment_btn;
    @SerializedName("area_id")
    private String areaId;
    @SerializedName("register_number")
    private String registerNumber;
    @SerializedName("register_time")
    private String registerTime;
    /**
     * Read from identity_card_num; it has a getter but is not part of toString.
     */
    @SerializedName("identity_card_num")
    private String identityId;
    /**
     * This field and the ones below it are public and have no accessors, so callers read and write
     * them directly. None of them appears in toString.
     */
    @SerializedName("glj_vc")
    public  String glj_vc;
    @SerializedName("quota")
    public  String quota;
    @SerializedName("lcb")
    public  String lcb;
    @SerializedName("ytb")
    public  String ytb;

    @SerializedName("commission_total")
    public  String commission_total;
    @SerializedName("chain_num")
    public  String chain_num;


    /**
     * The getter and setter pairs from here to getMemberLevel let callers overwrite values after
     * deserialization.
     */
    public String getDue_time() {
        return due_time;
    }

    public void setDue_time(String due_time) {
        this.due_time = due_time;
    }

    public String getMoney_price() {
        return money_price;
    }

    public void setMoney_price(String money_price) {
        this.money_price = money_price;
    }

    public String getWww_btn() {
        return www_btn;
    }

    public void setWww_btn(String www_btn) {
        this.www_btn = www_btn;
    }

    public String getAllotment_btn() {
        return allotment_btn;
    }

    public void setAllotment_btn(String allotment_btn) {
        this.allotment_btn = allotment_btn;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getStudent_qty() {
        return student_qty;
    }

    public void setStudent_qty(String student_qty) {
        this.student_qty = student_qty;
    }

    public String getIs_debtor() {
        return is_debtor;
    }

    public void setIs_debtor(String is_debtor) {
        this.is_debtor = is_debtor;
    }

    public String getMaxLevel() {
        return maxLevel;
    }

    public void setMaxLevel(String maxLevel) {
        this.maxLevel = maxLevel;
    }

    public String getMemberLevel() {
        return memberLevel;
    }

    public void setMemberLevel(String memberLevel) {
        this.memberLevel = memberLevel;
    }

    /**
     * The getters from here to getIdentityId have no matching setters, so in this class these
     * fields receive values only from deserialization.
     */
    public String getId() {
        return id;
    }

    public String getUsername() {
        return username;
    }

    public String getNickname() {
        return nickname;
    }

    public String getTelphone() {
        return telphone;
    }

    public String getSex() {
        return sex;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getAddress() {
        return address;
    }

    public String getQq() {
        return qq;
    }

    public String getEmail() {
        return email;
    }

    public String getMsn() {
        return msn;
    }

    public String getRecommendUserid() {
        return recommendUserid;
    }

    public String getScore() {
        return score;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public String getCityId() {
        return cityId;
    }

    public String getAreaId() {
        return areaId;
    }

    public String getRegisterNumber() {
        return registerNumber;
    }

    public String getRegisterTime() {
        return registerTime;
    }

    public String getIdentityId() {
        return identityId;
    }

    /**
     * company_no and company_name have setters but are not part of toString.
     */
    public String getCompany_no() {
        return company_no;
    }

    public void setCompany_no(String company_no) {
        this.company_no = company_no;
    }

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    @Override
    public String toString() {
        // Each line labels a value with its JSON key name and ends in a newline. A getter
        // returning null is concatenated as "null", so a user with id "7" and no nickname prints
        // "id:7" and "nickname:null".
        String idLine = "id:" + getId() +"\n";
        String usernameLine = "username:" + getUsername() + "\n";
        String nicknameLine = "nickname:" + getNickname() + "\n";
        String telphoneLine = "telphone:" + getTelphone() + "\n";
        String sexLine = "sex:" + getSex() + "\n";
        String avatarLine = "avatar:" + getAvatar() + "\n";
        String addressLine = "address:" + getAddress() + "\n";
        String qqLine = "qq:" + getQq() + "\n";
        String emailLine = "email:" + getEmail() + "\n";
        String msnLine = "msn:" + getMsn() + "\n";
        String recommendUserIdLine = "re_user_id:" + getRecommendUserid() + "\n";
        String scoreLine = "score:" + getScore() + "\n";
        String provinceIdLine = "province_id:" + getProvinceId() + "\n";
        String cityIdLine = "city_id:" + getCityId() + "\n";
        String areaIdLine = "area_id:" + getAreaId() + "\n";
        String registerNumberLine = "register_number:" + getRegisterNumber() + "\n";
        String registerTimeLine = "register_time:" + getRegisterTime() + "\n";
        // Only id through register_time are printed; due_time, phone, the level fields, the
        // company fields, identityId and the public fields are left out.
        return "--------UserEntity--------\n" +
                idLine +
                usernameLine +
                nicknameLine +
                telphoneLine +
                sexLine +
                avatarLine +
                addressLine +
                qqLine +
                emailLine +
                msnLine +
                recommendUserIdLine +
                scoreLine +
                provinceIdLine +
                cityIdLine +
                areaIdLine +
                registerNumberLine +
                registerTimeLine +
                "--------UserEntity--------\n";
    }
}
