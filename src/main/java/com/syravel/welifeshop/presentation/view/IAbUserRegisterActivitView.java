/*
 * Registration screen contract: a presenter reads the phone, SMS code, password, country code,
 * referrer, agreement tick and calculation answer, and writes back referrer hints, gift text and
 * titles.
 */
package com.syravel.welifeshop.presentation.view;

public interface IAbUserRegisterActivitView {
    //登录电话
    String getPhone();
    //验证码
    String getSmsCode();

    /**
     * Returns the agreement tick as a boolean.
     */
    boolean getIsAgree();
    //电话国家区号
    String getPhoneCountryCode();
    //推荐人
    String getReference();
    //输入的计算结果
    String getCalculationResult();
    //显示推荐人，设置水印
    void setReferenceIsEn(boolean isEn);
    //赠送标题
    void setGiveMoudleIsShow(boolean isShow);
    //赠送文字
    String getGive();
    //跟着推荐人改变所赠送的积分文字
    void setExtension(String text);
    //显示计算结果
    void setCalculationText(String text);
    //显示注册标题
    void setSureText(String text);

    String getPassword();

    void setReference(String text);

    int getReferenceSize();
}
