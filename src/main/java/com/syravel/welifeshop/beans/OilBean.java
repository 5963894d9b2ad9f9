/*
 * Response holder with an error code, a data string, an extra otherJson string and a list of Item
 * records. Each record holds order fields such as oil number, gas name, gun number, litres, gun
 * and paid amounts, payment details and location.
 */
package com.syravel.welifeshop.beans;

import java.util.List;

public class OilBean {

	public int errorCode;
	public String data;
	public String otherJson;

	public List<Item> json;

	public static class Item {
		public int id;
		public String orderdt;
		public String oilno;
		public String gasname;
		public int gunno;
		public String litre;
		public double amountgun;
		public double amountpay;
		public String orderid;
		public String usermobile;
		public String paysn;
		public String paydt;
		public String orderstatusname;
		public String parentName;
		public String parentid;
		public String province;
		public String city;
		public String county;
		public String phone;
		public int ispaymoneyl;
	}
}
