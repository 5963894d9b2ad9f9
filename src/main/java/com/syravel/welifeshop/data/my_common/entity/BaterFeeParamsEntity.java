/*
 * Holds barter fee and limit parameters that Gson reads from JSON. The values are exposed only
 * through getters with no setters, so outside code can read them but cannot assign them. Several
 * Java names differ from their keys, such as maxCommission for commission_max and timeout for
 * max_hour. The class is Serializable and prints all six values through toString.
 */
package com.syravel.welifeshop.data.my_common.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 以货易货费用参数实体类
 *
 */
public class BaterFeeParamsEntity implements Serializable{
	

	private static final long serialVersionUID = 1L;
	@SerializedName("commission")
	private String commission;
	@SerializedName("commission_max")
	private String maxCommission;
	@SerializedName("revocation_hour")
	private String revocationHour;
	@SerializedName("trade_max")
	private String maxTradeLimit;
	@SerializedName("trade_min")
	private String minTradeLimit;
	@SerializedName("max_hour")
	private String timeout;
	

	public String getCommission() {
		return commission;
	}
	public String getMaxCommission() {
		return maxCommission;
	}
	public String getRevocationHour() {
		return revocationHour;
	}
	public String getMaxTradeLimit() {
		return maxTradeLimit;
	}
	public String getMinTradeLimit() {
		return minTradeLimit;
	}
	public String getTimeout() {
		return timeout;
	}
	
	
	@Override
	public String toString() {
	    // Each line is labelled with the Java field name rather than the JSON key, and a null
	    // value prints as null. For commission "5", the first line is commission:5 followed by a
	    // newline, and the whole block sits between matching marker lines.
	    String commission = "commission:" + getCommission() + "\n";
	    String maxCommission = "maxCommission:" + getMaxCommission() + "\n";
	    String revocationHour = "revocationHour:" + getRevocationHour() + "\n";
	    String maxTradeLimit = "maxTradeLimit:" + getMaxTradeLimit() + "\n";
	    String minTradeLimit = "minTradeLimit:" + getMinTradeLimit() + "\n";
	    String timeout = "timeout:" + getTimeout() + "\n";
	    
	    return "--------BaterFeeParamsEntity--------\n" +
				commission +
				maxCommission +
				revocationHour +
				maxTradeLimit +
				minTradeLimit +
				timeout +
				"--------BaterFeeParamsEntity--------\n";	
	}
}
