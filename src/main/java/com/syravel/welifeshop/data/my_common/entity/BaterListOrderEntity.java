/*
 * Models one page of barter orders read by Gson, as String page counters plus a list of order
 * rows. Only the row class implements Serializable, so a single BaterListOrderItemEntity can go
 * through Java serialization on its own while the page wrapper cannot. score and is_alert arrive
 * as Strings, leaving parsing to callers.
 */
package com.syravel.welifeshop.data.my_common.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BaterListOrderEntity {

	
	@SerializedName("currentPage")
	public String mCurrentPage;
	@SerializedName("totalPage")
	public String mTotalPage;
	@SerializedName("data")
	public List<BaterListOrderItemEntity> mBaterListOrderItemEntities = new ArrayList<>();
	
	
	public static class BaterListOrderItemEntity implements Serializable{
	private static final long serialVersionUID = 1L;
		@SerializedName("buyer_real_name")
		public String buyer_real_name;
		@SerializedName("buyer_register_number")
		public String buyer_register_number;
		@SerializedName("buyer_tel_phone")
		public String buyer_tel_phone;
		@SerializedName("create_time")
		public String create_time;
		@SerializedName("is_alert")
		public String is_alert;
		@SerializedName("orders_id")
		public String orders_id;
		@SerializedName("score")
		public String score;
		@SerializedName("seller_note")
		public String seller_note;
		@SerializedName("status")
		public String status;


	}
}
