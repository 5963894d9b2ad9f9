/*
 * Holds two order parameters read from JSON by Gson, each keyed by the name in its @SerializedName
 * annotation and kept as raw text. The getters and setters only read and write those fields, and
 * toString prints both values between two identical banner lines.
 */
package com.syravel.welifeshop.data.shop.entity;

import com.google.gson.annotations.SerializedName;

/**
 * @类名: ProductOrderParamsEntity
 * @功能描述: 订单的一些参数
 */
public class ProductOrderParamsEntity
{
	public ProductOrderParamsEntity()
	{

	}
	@SerializedName("buyGoodsRebateGoldBasin")
	private String buyGoodsRebateGoldBasin ;

	@SerializedName("buyGoodsSurpriseGoldBasin")
	private String buyGoodsSurpriseGoldBasin ;



	public String getBuyGoodsRebateGoldBasin() {
		return buyGoodsRebateGoldBasin;
	}

	public String getBuyGoodsSurpriseGoldBasin() {
		return buyGoodsSurpriseGoldBasin;
	}

	public void setBuyGoodsRebateGoldBasin(String buyGoodsRebateGoldBasin) {
		this.buyGoodsRebateGoldBasin = buyGoodsRebateGoldBasin;
	}

	public void setBuyGoodsSurpriseGoldBasin(String buyGoodsSurpriseGoldBasin) {
		this.buyGoodsSurpriseGoldBasin = buyGoodsSurpriseGoldBasin;
	}

	@Override
	public String toString() {
		// The text is built by plain concatenation, so a field that was never set prints as the
		// word null, e.g. "buyGoodsRebateGoldBasin:null".
		String str = "";
		str += "--------ProductOrderParamsEntity--------" + "\n";
		str += "buyGoodsRebateGoldBasin:" + getBuyGoodsRebateGoldBasin() + "\n";
		str += "buyGoodsSurpriseGoldBasin:" + getBuyGoodsSurpriseGoldBasin() + "\n";
		str += "--------ProductOrderParamsEntity--------" + "\n";
		return str;
	}
}
