/*
 * Mutable profile of the signed-in user, every value held as a String. Many private fields have
 * only a setter, among them address, areaId, cityId, provinceId, registerTime, sex, student_qty,
 * www_btn, allotment_btn and lingQing. Those values can be stored and serialised but not read
 * through this class. Gson writes every non-transient field, private or public, so renaming any
 * field changes its stored key. A value saved under the old key is then not read back into the
 * renamed field.
 */
package com.syravel.welifeshop.domain.user.model;

/**
 * The signed-in user, filled by UserMapper. UserSession keeps it as Gson JSON in preferences, so
 * the field names are the stored keys.
 */
public class UserModel {
    /**
     * Write-only along with several other fields here; they still travel in the Gson JSON.
     */
    private String address;
    private String areaId;
    private String avatar;
    private String cityId;
    private String email;
    private String id;
    private String identityId;
    private String nickname;
    private String provinceId;
    private String registerNumber;
    private String registerTime;
    /**
     * Numeric in meaning but kept as text, so any arithmetic or comparison needs parsing first and
     * must handle null or non-numeric values.
     */
    private String score;
    private String sex;
    /**
     * telphone and phone are two separate fields; setting one leaves the other as it was.
     */
    private String telphone;
    private String username;
    /**
     * memberLevel and maxLevel are both Strings, so comparing them as text orders "10" before "9".
     */
    private String memberLevel;
    private String maxLevel;
    /**
     * A String flag, not a boolean; its allowed values are not checked here.
     */
    private String is_debtor;
    private String student_qty;
    private String company_no;
    private String company_name;
    private String phone;
    private String www_btn;
    private String allotment_btn;
    private String lingQing;
    private String due_time;
    private String chain_num;

    // Read and written directly, without accessors.
    public String glj_vc;
    /**
     * Like glj_vc, these public fields are written to and read from the stored JSON under their
     * own names, exactly as the private ones are.
     */
    public String lcb;
    public String ytb;
    public String quota;
    public String commission_total;

    /**
     * No getter pairs with this setter.
     */
    public void setAddress(String address) {
        this.address = address;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIdentityId() {
        return identityId;
    }

    public void setIdentityId(String identityId) {
        this.identityId = identityId;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public String getRegisterNumber() {
        return registerNumber;
    }

    public void setRegisterNumber(String registerNumber) {
        this.registerNumber = registerNumber;
    }

    public void setRegisterTime(String registerTime) {
        this.registerTime = registerTime;
    }

    /**
     * Returns the stored text, which may be null if never set.
     */
    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getTelphone() {
        return telphone;
    }

    public void setTelphone(String telphone) {
        this.telphone = telphone;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getMemberLevel() {
        return memberLevel;
    }

    public void setMemberLevel(String memberLevel) {
        this.memberLevel = memberLevel;
    }

    public String getMaxLevel() {
        return maxLevel;
    }

    public void setMaxLevel(String maxLevel) {
        this.maxLevel = maxLevel;
    }

    public String getIs_debtor() {
        return is_debtor;
    }

    public void setIs_debtor(String is_debtor) {
        this.is_debtor = is_debtor;
    }

    /**
     * Setter only; student_qty has no getter.
     */
    public void setStudent_qty(String student_qty) {
        this.student_qty = student_qty;
    }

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

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * www_btn, allotment_btn and lingQing are set here but have no getters.
     */
    public void setWww_btn(String www_btn) {
        this.www_btn = www_btn;
    }

    public void setAllotment_btn(String allotment_btn) {
        this.allotment_btn = allotment_btn;
    }

    public void setLingQing(String lingQing) {
        this.lingQing = lingQing;
    }

    public String getDue_time() {
        return due_time;
    }

    public void setDue_time(String due_time) {
        this.due_time = due_time;
    }

    public String getChain_num() {
        return chain_num;
    }

    public void setChain_num(String chain_num) {
        this.chain_num = chain_num;
    }
}
