/*
 * Switches which fragment from a fixed list is visible in one container of a FragmentActivity.
 * FragmentListSwitch adds each fragment the first time it is shown. After that it only hides the
 * current one and shows the chosen one, then passes the new index to an optional listener. It
 * tracks which fragments were added in a Boolean list parallel to the fragment list, and tracks
 * the shown index. FragmentOperation commits each add, hide or show as its own transaction.
 */
package com.syravel.welifeshop.util;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

/**
 * 这是一个配合viewpager切换fragment的类<br>
 * 
 * 控制FragmentOperation（配合activity切换fragment）<br>
 * 1、使用FragmentListSwitch(activity, list, addLayoutID)初始化，addLayoutID为要填充fragment的layoutid
 * 
 * 2、只调用void navShowItemByPosition(int i) 方法<br>
 * 如果fragment还未添加，FragmentListSwitch会自动添加，
 * 会把当前显示的fragment hind,然后showFragment
 * 
 * 3、每次切换后会调用FragmentListSwitch.IFragmentSwitchUiChangeListener接口，控制switch按钮状态<br>
 * 
 */

public class FragmentListManager {

	public static class FragmentListSwitch {
		private FragmentOperation mFragmentOperation;
		private List<Fragment> mFragments;
		private int mAddLayoutID;
		/**
		 * -1 means no fragment has been shown yet, which navShowItemByPosition relies on to skip
		 * the hide step on the first call.
		 */
		private int mCurrentShowItem;

		/**
		 * Parallel to mFragments: entry i becomes true once fragment i has been added. It is sized
		 * once in the constructor, so any index passed later must be below the list size at that
		 * time, or get throws IndexOutOfBoundsException.
		 */
		private List<Boolean> mFragmentIsAddActivity = new ArrayList<Boolean>();

		private IFragmentSwitchUiChangeListener mFragmentSwitchUiChangeListener;

		public interface IFragmentSwitchUiChangeListener {
			Fragment fragmentSwitchUiChange(int i);
		}

		/**
		 * 
		 * @param activity
		 * @param list
		 *            Fragment的list
		 * @param addLayoutID
		 *            所有Fragment要填充的layout id
		 */
		public FragmentListSwitch(FragmentActivity activity,
				List<Fragment> list, int addLayoutID) {
			mFragmentOperation = new FragmentOperation(activity);
			mFragments = list;
			mAddLayoutID = addLayoutID;
			mCurrentShowItem = -1;
			initFragmentIsAddActivityData();
		}

		private void initFragmentIsAddActivityData() {
			for (int i = 0; i < mFragments.size(); i++) {
				mFragmentIsAddActivity.add(false);
			}
		}

		/**
		 * The order is: hide the old fragment, add the new one if needed, show it, then notify.
		 * For example, going from 0 to 2 for the first time hides 0, adds 2, shows 2, sets the
		 * current index to 2 and calls the listener with 2. Choosing the current index again hides
		 * and then shows it.
		 */
		public void navShowItemByPosition(int i) {
			ifFragmenAddedOnHind(mCurrentShowItem);
			ifNoCreateOnCreateAndAddToActivity(i);
			showFragmentItem(i);
			runSwitchCreateFragmentListener(i);
		}

		/**
		 * 判断当前是否已有显示的fragment,如有就hind.
		 * 
		 * @param currentShowItem
		 */
		private void ifFragmenAddedOnHind(int currentShowItem) {
			if (currentShowItem == -1) {
				return;// 证明一个Fragment都没创建
			}

			// Hides the current fragment only if it was added through this switch.
			if (mFragmentIsAddActivity.get(currentShowItem)) {
				mFragmentOperation.hideFragment(mFragments.get(currentShowItem));

			}
		}

		/**
		 * 如果fragment还未添加到activity，就添加并记录
		 * 
		 * @param currentShowItem
		 */
		private void ifNoCreateOnCreateAndAddToActivity(int currentShowItem) {
			if (mFragmentIsAddActivity.get(currentShowItem)) {
				return;
			} else {
				// The flag is set right after adding, so a later visit to the same index skips the
				// add and goes straight to show.
				mFragmentOperation.addFragment(mAddLayoutID,
						mFragments.get(currentShowItem));
				mFragmentIsAddActivity.set(currentShowItem, true);
			}
		}

		private void showFragmentItem(int i) {
			mFragmentOperation.showFragment(mFragments.get(i));
			mCurrentShowItem = i;
		}

		/**
		 * 切换fragment时回调，改变select Fragment标签
		 * 
		 * @param iFragmentSwitchUiChangeListener
		 */
		public void setSwitchCreateFragmentListener(
				IFragmentSwitchUiChangeListener iFragmentSwitchUiChangeListener) {
			mFragmentSwitchUiChangeListener = iFragmentSwitchUiChangeListener;
		}

		public void runSwitchCreateFragmentListener(int i) {
			if (mFragmentSwitchUiChangeListener != null) {
				// The Fragment returned by the listener is discarded; only the call itself matters
				// here.
				mFragmentSwitchUiChangeListener.fragmentSwitchUiChange(i);
			}
		}
	}

	/**
	 * FragmentOperation Fragment专用操作，每个操作单独提交一个事务
	 *
	 */
	public static class FragmentOperation {

		private FragmentActivity mActivity;

		public FragmentOperation(FragmentActivity activity) {
			mActivity = activity;
		}

		/**
		 * 依赖现在的container增加fragment
		 * 
		 * @param container_id
		 * @param fragment
		 */
		public void addFragment(int container_id, Fragment fragment) {
			// commit schedules the transaction asynchronously, and it throws IllegalStateException
			// if called after the activity has saved its state.
			FragmentTransaction transaction = mActivity.getSupportFragmentManager().beginTransaction();
			transaction.add(container_id, fragment);
			transaction.commit();
		}

		public void removeFragment(Fragment fragment) {
			FragmentTransaction transaction = mActivity.getSupportFragmentManager().beginTransaction();
			transaction.remove(fragment);
			transaction.commit();
		}

		public void hideFragment(Fragment fragment) {
			FragmentTransaction transaction = mActivity.getSupportFragmentManager().beginTransaction();
			transaction.hide(fragment);
			transaction.commit();
		}

		public void showFragment(Fragment fragment) {
			FragmentTransaction transaction = mActivity.getSupportFragmentManager().beginTransaction();
			transaction.show(fragment);
			transaction.commit();
		}

		/**
		 * replace removes the fragments already in the container before adding this one;
		 * FragmentListSwitch does not call it.
		 */
		public void replaceFragment(int container_id, Fragment fragment) {
			FragmentTransaction transaction = mActivity.getSupportFragmentManager().beginTransaction();
			transaction.replace(container_id, fragment);
			transaction.commit();
		}
	}
}
