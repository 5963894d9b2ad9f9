package com.syravel.welifeshop.data.channel.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 渠道联系人实体类 (the "contactInfo" of a level response). The keys are the ones the channel
 * application sends; status is the raw server string.
 */
public class ChannelContactEntity {
    @SerializedName("contact_person")
    private String contactPerson;
    @SerializedName("contact_phone")
    private String phone;
    @SerializedName("service_address")
    private String address;
    @SerializedName("note")
    private String note;
    @SerializedName("status")
    private String status;

    public String getContactPerson() {
        return contactPerson;
    }

    public String getPhone() {
        return phone;
    }

    public String getAddress() {
        return address;
    }

    public String getNote() {
        return note;
    }

    public String getStatus() {
        return status;
    }
}
