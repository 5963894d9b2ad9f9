/*
 * Holds two string flags read from the short JSON keys "cd" and "ts". Callers use the field names,
 * not the keys.
 */
package com.syravel.welifeshop.data.my_common.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 是否需要显示 [催单]、[投诉] 按钮
 */
public class IsOrderShowReminderBtnEntity
{
    @SerializedName("cd") // 催单
    public String mReminder;
    @SerializedName("ts") // 投诉
    public String mComplaint;
}
