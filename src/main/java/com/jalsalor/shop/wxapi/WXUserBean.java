/*
 * Holds user profile values as public strings, with no behaviour of its own.
 */
package com.jalsalor.shop.wxapi;

public class WXUserBean {


	public String openid;
	public String nickname;
	public String sex;
	public String city;
	public String province;
	public String country;
	public String headimgurl;
	public String unionid;



}
