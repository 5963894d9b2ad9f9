/*
 * Models settlement parameters read by Gson. It holds a support list of integers, a params list
 * that pairs an integer name with a value object of eight String fields such as levelsRate, max
 * and min, and a p_info object with a name and register_number. Unlike most entities here, support
 * and each param's name are read as numbers, so non-numeric JSON in those keys makes parsing fail.
 */
package com.syravel.welifeshop.data.my_common.entity;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class GetNewSettlementParamsEntity {

	
	
	@SerializedName("support")
	public List<Integer> mGetNewSettlementParamsSupportEntity= new ArrayList<Integer>();
	
	
	@SerializedName("params")
	public List<GetNewSettlementParamsParamsEntity> mGetNewSettlementParamsParamsEntity = new ArrayList<>();
	
	/**
	 * Pre-built, so a missing p_info key leaves an object with null fields rather than a null
	 * reference.
	 */
	@SerializedName("p_info")
	public GetNewSettlementParamsUserinfo mGetNewSettlementParamsUserinfo = new GetNewSettlementParamsUserinfo();

	public static class GetNewSettlementParamsUserinfo{
		@SerializedName("name")
		public String name;
		@SerializedName("register_number")
		public String register_number;
	}
	
	public static class GetNewSettlementParamsParamsEntity{
		/**
		 * Not pre-built, unlike p_info, so this field is null when a param has no value key.
		 */
		@SerializedName("value")
		public GetNewSettlementParamsValueParamsEntity mGetNewSettlementParamsValueParamsEntity;
		@SerializedName("name")
		public int name;
	}
	
	public static class GetNewSettlementParamsValueParamsEntity{
		@SerializedName("buckleTheRebates")
		public String buckleTheRebates;
		@SerializedName("incomeScore")
		public String incomeScore;
		@SerializedName("levelsRate")
		public String levelsRate;
		@SerializedName("levelsReward")
		public String levelsReward;
		@SerializedName("max")
		public String max;
		@SerializedName("min")
		public String min;
		@SerializedName("salesAsWhole")
		public String salesAsWhole;
		@SerializedName("shopPayment")
		public String shopPayment;
	}
}
