/*
 * Response holder with an error code, data and otherJson strings, and a list of Item records. In
 * each record, money and blance stay strings, while isRefund, discount, salesVolume and status are
 * ints.
 */
package com.syravel.welifeshop.beans;

import java.util.List;

public class OrderDeductionBean {

	public int errorCode;
	public String data;
	public String otherJson;

	public List<Item> json;

	public static class Item {
		public String cid;
		public String orderId;
		public String createTime;
		public String orderNum;
		public String name;
		public String money;
		public String blance;
		public int isRefund;
		public int discount;
		public int salesVolume;
		public int status;
		public String tgUrl;
		public String detailUrl;
		public String yhStart;
		public String pic;
	}
}
