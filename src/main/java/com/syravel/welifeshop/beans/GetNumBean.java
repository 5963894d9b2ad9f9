/*
 * Response holder with an error code, a data string and a list of entries, each carrying five
 * string fields.
 */
package com.syravel.welifeshop.beans;

import java.util.List;

public class GetNumBean {

	public int errorCode;
	public String data;

	public List<NumBean> json;

	public static class NumBean {
		public String Logo;
		public String Name;
		public String nums;
		public String id;
		public String agentid;
	}
}
