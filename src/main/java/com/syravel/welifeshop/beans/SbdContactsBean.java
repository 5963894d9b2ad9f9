/*
 * Response holder with an error code, data and otherJson strings, and Items carrying an id, fromb,
 * createtime and three int fields.
 */
package com.syravel.welifeshop.beans;

import java.util.List;

public class SbdContactsBean {

	public int errorCode;
	public String data;
	public String otherJson;

	public List<Item> json;

	public static class Item {
		public int id;
		public String fromb;
		public String createtime;
		public int typeb;
		public int changeb;
		public int beforeb;
	}
}
