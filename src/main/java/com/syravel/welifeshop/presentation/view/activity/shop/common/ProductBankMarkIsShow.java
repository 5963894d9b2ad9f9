/*
 * Provides static lookups from pay-mode code strings to text constants, drawable ids and unit
 * labels, and from credit-level strings to drawable ids. Each lookup returns a fallback for
 * unknown codes. The nested checker validates the total price only for pay mode "1". It then
 * either shows a blocking dialog or notifies its listener, never both. The lookups that take a pay
 * mode call equals on it, so a null code throws NullPointerException.
 */
package com.syravel.welifeshop.presentation.view.activity.shop.common;

import android.support.v4.app.FragmentManager;
import android.text.TextUtils;

import com.jalsalor.shop.R;
import com.syravel.welifeshop.presentation.view.dialog.SureOrQuitDialogFragment;

public class ProductBankMarkIsShow {
	private static final String ZHEGOU = "";
	private static final String LIMark = "";
	private static final String BankMark = "";
	private static final int ScorePayModeImage = R.drawable.common_pay_mode_dui;
	private static final int BankMarkPayModeImage = R.drawable.common_pay_mode_bank;

	private static final int ZaiImage = R.drawable.common_pay_mode_zai;
	private static final int LiImage = R.drawable.common_pay_mode_li;
	private static final int ZeImage = R.drawable.common_pay_mode_ze;
	private static final int YunImage = R.drawable.common_pay_mode_yun;
	private static final int GongImage = R.drawable.common_pay_mode_gong;
	private static final int GuImage = R.drawable.common_pay_mode_long;
	private static final int HongImage = R.drawable.common_pay_mode_hong;
	private static final int ZengImage = R.drawable.common_pay_mode_zeng;
	private static final int YingDuiHunHeImage = R.drawable.common_pay_mode_ying_dui_hun_he;
	private static final int YiImage = R.drawable.common_pay_mode_yi;
	private static final int BuImage = R.drawable.common_pay_mode_yun_bu;
	private static final int BaoImage = R.drawable.common_pay_mode_bao;

	private static final int CreditLevel_0 = R.drawable.common_shop_level_000;
	private static final int CreditLevel_1 = R.drawable.common_shop_level_001;
	private static final int CreditLevel_2 = R.drawable.common_shop_level_002;
	private static final int CreditLevel_3 = R.drawable.common_shop_level_003;
	private static final int CreditLevel_4 = R.drawable.common_shop_level_004;
	private static final int CreditLevel_5 = R.drawable.common_shop_level_005;

	/**
	 * Codes "1" to "4" each pick a text constant. Any other code gets the same constant as "2".
	 */
	public static String getBankMarkText1(String payMode) {
		if (payMode.equals("1"))
			return BankMark;
		else if (payMode.equals("2"))
			return ZHEGOU;
		else if (payMode.equals("3"))
			return LIMark;
		else if (payMode.equals("4"))
			return DebtMark;
		return ZHEGOU;
	}

	private static final String DebtMark = "";

	/**
	 * Covers codes "0" to "14". Some codes share a drawable: "2" and "10" both give ZaiImage, and
	 * "3" and "12" both give LiImage. Unknown codes fall back to the same drawable as "0".
	 */
	public static int getBankOrScoreMarkByPayMode(String payMode) {
		if (payMode.equals("0"))
			return ScorePayModeImage;
		else if (payMode.equals("1"))
			return BankMarkPayModeImage;
		else if (payMode.equals("2")) {
			return ZaiImage;
		} else if (payMode.equals("3")) {
			return LiImage;
		} else if (payMode.equals("4")) {
			return ZeImage;
		} else if (payMode.equals("5")) {
			return YunImage;
		} else if (payMode.equals("6")) {
			return GongImage;
		} else if (payMode.equals("7")) {
			return GuImage;
		} else if (payMode.equals("8")) {
			return HongImage;
		} else if (payMode.equals("9")) {
			return ZengImage;
		} else if (payMode.equals("10")) {
			return ZaiImage;
		} else if (payMode.equals("11")) {
			return YingDuiHunHeImage;
		} else if (payMode.equals("12")) {
			return LiImage;
		} else if (payMode.equals("13")) {
			return YiImage;
		} else if (payMode.equals("14")) {
			return BuImage;
		}
		return ScorePayModeImage;
	}

	/**
	 * A null or empty string gives -1, as do codes outside "0" to "5". Callers must check for -1
	 * before using the result as a resource id.
	 */
	public static int getCompanyCredit(String credit) {
		if(TextUtils.isEmpty(credit)){
			return -1;
		}else if (credit.equals("0")) {
			return CreditLevel_0;
		} else if (credit.equals("1")) {
			return CreditLevel_1;
		} else if (credit.equals("2")) {
			return CreditLevel_2;
		} else if (credit.equals("3")) {
			return CreditLevel_3;
		} else if (credit.equals("4")) {
			return CreditLevel_4;
		} else if (credit.equals("5")) {
			return CreditLevel_5;
		}
		return -1;
	}

	/**
	 * Each result begins with a space so it can be appended straight after a number. Codes 1, 2,
	 * 7, 5 and 12 have their own labels. Every other code gets the same label as "2".
	 */
	public static String getBankOrScoreMarkByPayModeText(String payMode) {
		if (payMode.equals("1"))
			return " 元";
		else if (payMode.equals("2"))
			return " 折扣券";
		else if (payMode.equals("7"))
			return " 广隆金";
		else if (payMode.equals("5"))
			return " 匀宝码";
		else if (payMode.equals("12"))
			return " 链仓宝";
		return " 折扣券";
	}

	/**
	 * Holds the upper limit for a pay-mode "1" purchase. One instance can check any number of
	 * purchases.
	 */
	public static class CheckbankBuyAllPriceIsOk {
		private int mMaxPayTotalPrice;

		/**
		 * Integer.valueOf throws NumberFormatException if the limit string is null or not a whole
		 * number.
		 */
		public CheckbankBuyAllPriceIsOk(String maxPayTotalPrice) {
			mMaxPayTotalPrice = Integer.valueOf(maxPayTotalPrice);
		}

		/**
		 * Only pay mode "1" is checked. For example, with a limit of 100: price "30" and number
		 * "4" give 120, which shows the dialog. Price "3" and number "3" give 9, which is below 10
		 * and also shows the dialog. A total of 50 calls the listener. Any other mode calls the
		 * listener at once.
		 */
		public void bankBuyAllPriceIsOk(String price, String number,
				String payMode, FragmentManager mFragmentManager) {
			if (payMode.equals("1")) {
				int mAllPrice = Integer.valueOf(price)
						* Integer.valueOf(number);
				// Both bounds are inclusive, so totals of exactly 10 or exactly the limit pass.
				if (mAllPrice > mMaxPayTotalPrice || mAllPrice < 10) {
					// The listener is not called on this branch. The purchase simply stops once
					// the dialog is shown.
					createDialog(mFragmentManager);
				} else {
					handresult();
				}
			} else {
				handresult();
			}
		}

		/**
		 * Performs no check and ignores its arguments: it always notifies the listener.
		 */
		public void bankBuyAllPriceIsOk(String price, String number,
				FragmentManager mFragmentManager) {
			handresult();
		}

		/**
		 * The OK callback has an empty body, so confirming only closes the dialog.
		 */
		private void createDialog(FragmentManager mFragmentManager) {
			SureOrQuitDialogFragment mSureOrQuitDialogFragment = new SureOrQuitDialogFragment();
			mSureOrQuitDialogFragment.setTitle("提示");
			mSureOrQuitDialogFragment.setMessage("银联商品总价超过"
					+ mMaxPayTotalPrice + "，不能进行购买");
			mSureOrQuitDialogFragment.mode(2);
			mSureOrQuitDialogFragment
					.setOkListener(new SureOrQuitDialogFragment.ClickSureListener() {
						@Override
						public void clickSure() {
						}
					});
			// The class name serves as the fragment tag.
			mSureOrQuitDialogFragment.show(mFragmentManager,
					ProductBankMarkIsShow.class.getName());
		}

		public CheckbankBuyAllPriceResultListener mListener;

		public void setCheckbankBuyAllPriceResultListener(
				CheckbankBuyAllPriceResultListener mListener) {
			this.mListener = mListener;
		}

		/**
		 * With no listener set, the result is dropped without notice.
		 */
		private void handresult() {
			if (mListener != null) {
				mListener.Handresult();
			}
		}

		public interface CheckbankBuyAllPriceResultListener {
			public void Handresult();
		}
	}
}
