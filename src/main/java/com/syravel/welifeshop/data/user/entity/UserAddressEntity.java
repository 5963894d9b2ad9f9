/*
 * Gson-mapped receiving address whose Java field names differ from its JSON keys, so renaming a
 * field leaves the mapping intact, but changing a SerializedName value changes which key it reads.
 * Fields are raw Strings set by Gson or by setters; isDefault() turns the default flag into a
 * boolean.
 */
package com.syravel.welifeshop.data.user.entity;

import com.google.gson.annotations.SerializedName;

/**
 * One receiving address. The JSON keys are the ones the address calls send (contact_person,
 * contact_tel, is_default, province, city, country); country is the area (district) id.
 * is_default is "1" for the default address.
 */
public class UserAddressEntity {
    @SerializedName("id")
    private String id;
    /**
     * contact_person maps to name and contact_tel to telephone, so getName and getTelephone return
     * those keys.
     */
    @SerializedName("contact_person")
    private String name;
    @SerializedName("contact_tel")
    private String telephone;
    @SerializedName("address")
    private String address;
    /**
     * Only Gson fills this, since it has a getter but no setter; it is separate from address.
     */
    @SerializedName("address_str")
    private String address_str;
    @SerializedName("is_default")
    private String isDefault;
    @SerializedName("province")
    private String provinceID;
    @SerializedName("province_name")
    private String provinceName;
    @SerializedName("city")
    private String cityID;
    @SerializedName("city_name")
    private String cityName;
    @SerializedName("country")
    private String areaID;
    @SerializedName("country_name")
    private String areaName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddress_str() {
        return address_str;
    }

    /**
     * Returns the raw flag string, null if the key was absent; use isDefault() for the boolean.
     */
    public String getDefaultMark() {
        return isDefault;
    }

    /**
     * True only for exactly "1": null, "0", "true" or " 1" all give false. Putting the constant
     * first avoids a NullPointerException when the flag is missing.
     */
    public boolean isDefault() {
        return "1".equals(isDefault);
    }

    /**
     * Stores the string as given, so set "1" to make isDefault() return true.
     */
    public void setisDefault(String isDefault) {
        this.isDefault = isDefault;
    }

    public String getProvinceID() {
        return provinceID;
    }

    public void setProvinceID(String provinceID) {
        this.provinceID = provinceID;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getCityID() {
        return cityID;
    }

    public void setCityID(String cityID) {
        this.cityID = cityID;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getAreaID() {
        return areaID;
    }

    public void setAreaID(String areaID) {
        this.areaID = areaID;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    @Override
    public String toString() {
        // Labels use the JSON key names, absent fields print as null, and address_str is left out
        // of the dump.
        return "--------UserAddressEntity--------\n" +
                "id:" + id + "\n" +
                "contact_person:" + name + "\n" +
                "contact_tel:" + telephone + "\n" +
                "province:" + provinceID + " " + provinceName + "\n" +
                "city:" + cityID + " " + cityName + "\n" +
                "country:" + areaID + " " + areaName + "\n" +
                "address:" + address + "\n" +
                "is_default:" + isDefault + "\n" +
                "--------UserAddressEntity--------\n";
    }
}
