/*
 * Holds one company's group of items for a purchase: the company fields plus a list of item
 * records whose product, score, quantity and cart values are all kept as strings. The list starts
 * empty, and the mapper classes fill it.
 */
package com.syravel.welifeshop.presentation.view.activity.shop.moudel;

import java.util.ArrayList;
import java.util.List;

public class BuyProductInfo {

	/**
	 * Each instance creates this list empty, so callers add items to it directly rather than
	 * assign a new list.
	 */
	public List<BuyProductInfoItem> mBuyProductInfoItems=new ArrayList<BuyProductInfoItem>();

	public String mCompanyID;//公司ID
	public String mCompanyName;
	public String mAccountPrice;
	public String mTypeTag;

	public static class BuyProductInfoItem {


		public String isCanBankBuy;
		public String mProductID;
		public String mProductImage;
		public String mProductName;
		public String mScore;
		public String mReturnScore;
		public String mNumber;
		public String mShopCardID;
		public String mVersion;
		public String warranty_level;
		public String unit_str;

		public String quota;

		public String mProductTag;//购买途径
		

		@Override
		public String toString() {
			// Prints only some fields; mVersion, warranty_level, unit_str, quota and mProductTag
			// are not included.
			return "BuyProductInfoItem [mProductID=" + mProductID
					+ ", mProductImage=" + mProductImage + ", mProductName="
					+ mProductName + ", mScore=" + mScore + ", mReturnScore="
					+ mReturnScore + ", mNumber=" + mNumber + ", mShopCardID="
					+ mShopCardID + ", isCanBankBuy=" + isCanBankBuy
					+ "]";
		}

	}

	@Override
	public String toString() {
		// Items are printed through each item's own toString; mAccountPrice and mTypeTag are not
		// included.
		return "BuyProductInfo [mCompanyID=" + mCompanyID + ", mCompanyName="
				+ mCompanyName + ", mBuyProductInfoItems=" + mBuyProductInfoItems
				+ "]";
	}

}
