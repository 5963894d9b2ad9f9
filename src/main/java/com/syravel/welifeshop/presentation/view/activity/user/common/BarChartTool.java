/*
 * Scales three integer scores into three bar heights in pixels, measured against the largest of
 * the three. initAndcalueMaxScore must run before getHeigthList, because it sets MaxScore, the
 * divisor used for every height. MaxScore and MaxHeigth are static, so all instances share them
 * and the latest write wins. getHeigthList maps a zero score to 0, lifts small nonzero bars to
 * mMinHeigth, and pushes bars within 2 of each other apart so the larger score stays visibly
 * taller.
 */
package com.syravel.welifeshop.presentation.view.activity.user.common;

import android.content.Context;
import android.util.Log;

import com.jalsalor.shop.R;
import com.syravel.welifeshop.ThisApplication;
import com.syravel.welifeshop.util.DpAndPxConvert;

import java.util.ArrayList;
import java.util.List;

public class BarChartTool {

	/**
	 * Shared by every instance; it holds 70 until a constructor replaces it with the
	 * common_zhu_zi_heigth dimension, which getDimension returns in pixels.
	 */
	public static Double MaxHeigth = 70d;

	// 最大积分柱子的高度
	public static double getMaxHeigth() {
		double desider = ThisApplication.getContextObject().getResources()
				.getDimension(R.dimen.common_zhu_zi_heigth);
		return desider;
	}

	public BarChartTool() {
		super();
		MaxHeigth = (double) ThisApplication.getContextObject().getResources()
				.getDimension(R.dimen.common_zhu_zi_heigth);
	}

	// 计算出来的最大值

	private static Double MaxScore = 1E8;

	private int mData1;
	private int mData2;
	private int mData3;

	private int mHeigth1;
	private int mHeigth2;
	private int mHeigth3;
	/**
	 * Pixels added to the taller-to-be bar when two heights land within 2 of each other.
	 */
	private int mHeigthDistance = 6;
	private int mMinHeigth = 5;

	/**
	 * Cleared and refilled on each getHeigthList call, so a list returned earlier changes along
	 * with it.
	 */
	private List<Integer> mHeigths = new ArrayList<Integer>();

	public void initAndcalueMaxScore(int data1, int data2, int data3) {

		initData(data1, data2, data3);

		calueMaxScore();
	}

	private void initData(int data1, int data2, int data3) {
		this.mData1 = data1;
		this.mData2 = data2;
		this.mData3 = data3;
	}

	// 计算最大值
	private void calueMaxScore() {
		// Example: data 10, 40, 25 gives 40. If all three are 0, MaxScore becomes 0 and
		// getCurrerHeigth returns 0 for each score before it would divide.
		int maxValue01 = 1;

		if (mData1 > mData2) {
			maxValue01 = mData1;
		} else {
			maxValue01 = mData2;
		}

		if (maxValue01 < mData3) {
			maxValue01 = mData3;
		}

		MaxScore = (double) maxValue01;

		Log.i("ZhuZiJiSuan", "MaxScore=" + MaxScore);
	}

	public List<Integer> getHeigthList(Context con) {

		mHeigth1 = getCurrerHeigth(mData1, con);

		mHeigth2 = getCurrerHeigth(mData2, con);
		mHeigth3 = getCurrerHeigth(mData3, con);

		// The second round of the 1-2 and 1-3 checks catches pairs pushed close by an earlier
		// bump; pair 2-3 is checked once. Example: heights 20, 21, 22 for data 10, 11, 12 end as
		// 20, 27, 34.
		compareHeigth1andHeigth2();
		compareHeigth1andHeigth3();
		compareHeigth2andHeigth3();

		compareHeigth1andHeigth2();
		compareHeigth1andHeigth3();

		mHeigths.clear();
		mHeigths.add(mHeigth1);
		mHeigths.add(mHeigth2);
		mHeigths.add(mHeigth3);

		return mHeigths;
	}

	// 两根柱子高度差的绝对值小于3时，让数值大的那根加上mHeigthDistance
	private void compareHeigth1andHeigth2() {

		// 比较第一根和第二根柱子的高度
		if (-3 < (mHeigth1 - mHeigth2) && (mHeigth1 - mHeigth2) < 3) {
			// The window admits height gaps from -2 to 2; only the strictly larger score is
			// raised, so equal scores leave both bars as they are.
			if (mData1 > mData2) {
				mHeigth1 = mHeigth1 + mHeigthDistance;
				Log.i("ZhuZiJiSuan", "mData1 > mData2,mHeigth1 + 5="
						+ mHeigth1);
			} else if (mData1 < mData2) {
				Log.i("ZhuZiJiSuan", "mData1 < mData2,mHeigth2 + 5=" + mHeigth2);
				mHeigth2 = mHeigth2 + mHeigthDistance;
			}
		}
	}

	private void compareHeigth1andHeigth3() {

		// 比较第一根和第三根柱子的高度
		if (-3 < (mHeigth1 - mHeigth3) && (mHeigth1 - mHeigth3) < 3) {
			if (mData1 > mData3) {
				Log.i("ZhuZiJiSuan", "mData1 > mData3, mHeigth1 + 5" + mHeigth1);
				mHeigth1 = mHeigth1 + mHeigthDistance;
			} else if (mData1 < mData3) {
				Log.i("ZhuZiJiSuan", "mData1 < mData3, mHeigth3 + 5" + mHeigth3);
				mHeigth3 = mHeigth3 + mHeigthDistance;
			}
		}
	}

	private void compareHeigth2andHeigth3() {

		// 比较第二根和第三根柱子的高度
		if (-3 < (mHeigth2 - mHeigth3) && (mHeigth2 - mHeigth3) < 3) {
			if (mData2 > mData3) {
				Log.i("ZhuZiJiSuan", "mData2 > mData3, mHeigth2 + 5" + mHeigth2);
				mHeigth2 = mHeigth2 + mHeigthDistance;
			} else if (mData2 < mData3) {
				Log.i("ZhuZiJiSuan", "mData2 < mData3, mHeigth3 + 5" + mHeigth3);
				mHeigth3 = mHeigth3 + mHeigthDistance;
			}
		}
	}

	// 根据传入的参数shortScore与最大值MaxScore算出比例，然后乘以最大高度MaxHeigth得到柱子高度
	private int getCurrerHeigth(int shortScore, Context con) {
		if (shortScore == 0) {
			return 0;
		}
		// 算出百分比
		Double baiFenBi = Double.valueOf(shortScore) / MaxScore;

		Log.i("ZhuZiJiSuan", "baiFenBi=" + baiFenBi);

		Log.i("ZhuZiJiSuan", "result=" + (MaxHeigth * baiFenBi));

		// The floor test uses the unrounded product: MaxHeigth 70 with 5 out of 100 gives 3.5, so
		// 5 is returned.
		if ((MaxHeigth * baiFenBi) < mMinHeigth) {
			return mMinHeigth;
		}
		return dpConvertPx(baiFenBi, con);
	}

	/**
	 * 按比例算出的高度（MaxHeigth已是px）。
	 */
	private int dpConvertPx(Double douDpi, Context context) {
		// Example: MaxHeigth 70 with a score of 50 out of 200 gives 0.25, and 17.5 is cut to 17.
		int iHeight = (int) (MaxHeigth * douDpi);
		return iHeight;
	}

}
