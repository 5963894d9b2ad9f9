/*
 * Manages fragments inside a FragmentActivity with three nested helpers. FragmentListSwitch shows
 * one fragment from a fixed list in one container, adding each fragment the first time it is shown
 * and hiding the previous one. It reports each hide and each show to an optional listener.
 * FragmentSwitch toggles between a left and a right fragment in their own containers; a factory
 * builds them lazily, and refFragmentData removes both and rebuilds the left one. Both helpers
 * route every add, remove, hide and show through FragmentOperation, which commits each operation
 * as its own transaction.
 */
package com.syravel.welifeshop.util;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

import moon.android.util.logging.Logger;

/**
 * 这是一个配合viewpager切换fragment的类<br>
 * 1、控制FragmentOperation（配合activity切换fragment）<br>
 * 2、使用FragmentListSwitch(activity, fragments, addLayoutID)初始化，addLayoutID为要填充fragment的layoutid<br>
 * 3、只调用void navShowItemByPosition(int i) 方法<br>
 * 4、fragment隐藏和显示时，会调用FragmentListSwitch.IFragmentSwitchUiChangeListener接口，控制switch按钮状态<br>
 * 可以用这个功能判断viewpager的滑动类别state进行按钮同样id的颜色切换。<br>
 */
public class FragmentManager {

    public static class FragmentListSwitch {
        private static final String TAG_LOG = "FragmentListSwitch";

        private FragmentOperation mFragmentOperation;
        private List<Fragment> mFragments;
        private int mAddLayoutID;
        /**
         * -1 means nothing has been shown yet, so the first navigation skips the hide step and its
         * callback.
         */
        private int mCurrentShowItem;

        /**
         * Parallel to mFragments: entry i turns true once fragment i has been added. It is sized
         * in the constructor, so any index passed later must be below that size.
         */
        private List<Boolean> mFragmentIsAddActivity = new ArrayList<Boolean>();

        private IFragmentSwitchUiChangeListener mFragmentSwitchUiChangeListener;

        public interface IFragmentSwitchUiChangeListener {
            void fragmentSwitchUiShow(int i);

            void fragmentSwitchUiHind(int i);
        }

        public FragmentListSwitch(FragmentActivity activity, List<Fragment> fragments, int addLayoutID) {
            Logger.debug(TAG_LOG, "run FragmentListSwitch(FragmentActivity activity, List<Fragment> fragments, int addLayoutID)");

            mFragmentOperation = new FragmentOperation(activity);
            mFragments = fragments;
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
         * For example, switching from 1 to 3 hides 1 and calls fragmentSwitchUiHind(1), adds 3 if
         * it has never been added, shows 3 and then calls fragmentSwitchUiShow(3). On the very
         * first call only the show callback fires.
         */
        public void navShowItemByPosition(int i) {
            Logger.debug(TAG_LOG, "run navShowItemByPosition");

            ifFragmenAddedOnHind(mCurrentShowItem);
            ifNoCreateOnCreateAndAddToActivity(i);
            showFragmentItem(i);
        }

        /**
         * 判断当前是否已有显示的fragment,如有就hind.
         *
         * @param currentShowItem
         */
        private void ifFragmenAddedOnHind(int currentShowItem) {

            if (currentShowItem == -1) {
                Logger.debug(TAG_LOG, "ifFragmenAddedOnHind currentShowItem == -1");

                return;// 证明一个Fragment都没创建
            }

            Logger.debug(TAG_LOG, "ifFragmenAddedOnHind isAddActivity:" + mFragmentIsAddActivity.get(currentShowItem));

            // The hide callback fires only when a fragment was actually hidden, so the listener
            // always gets a hide for the previous index before the show for the new one.
            if (mFragmentIsAddActivity.get(currentShowItem)) {
                mFragmentOperation.hideFragment(mFragments.get(currentShowItem));
                runSwitchHindFragmentListener(currentShowItem);
            }
        }

        /**
         * 如果fragment还未添加到activity，就添加并记录
         *
         * @param currentShowItem
         */
        private void ifNoCreateOnCreateAndAddToActivity(int currentShowItem) {

            Logger.debug(TAG_LOG, "ifNoCreateOnCreateAndAddToActivity:" + mFragmentIsAddActivity.get(currentShowItem));

            if (mFragmentIsAddActivity.get(currentShowItem)) {
                return;
            } else {
                mFragmentOperation.addFragment(mAddLayoutID, mFragments.get(currentShowItem));

                // Recording the add means a later visit to the same index goes straight to show,
                // and no fragment is added twice.
                mFragmentIsAddActivity.set(currentShowItem, true);
            }
        }

        private void showFragmentItem(int i) {

            Logger.debug(TAG_LOG, "showFragmentItem i=" + i);

            mFragmentOperation.showFragment(mFragments.get(i));
            // The current index is updated before the show callback, so the listener runs after
            // the new index has been recorded.
            mCurrentShowItem = i;

            runSwitchShowFragmentListener(i);
        }

        /**
         * Despite its name this sets the show/hide UI listener. Only one listener is kept, so a
         * second call replaces the first.
         */
        public void setSwitchCreateFragmentListener(IFragmentSwitchUiChangeListener listener) {
            mFragmentSwitchUiChangeListener = listener;
        }

        /**
         * 监听器回调，fragment显示时改变某些按钮的样式
         *
         * @param i
         */
        public void runSwitchShowFragmentListener(int i) {

            Logger.debug(TAG_LOG, "runSwitchShowFragmentListener()");

            if (mFragmentSwitchUiChangeListener != null) {
                mFragmentSwitchUiChangeListener.fragmentSwitchUiShow(i);
            }
        }

        /**
         * 监听器回调，fragment隐藏时改变某些按钮的样式
         *
         * @param i
         */
        public void runSwitchHindFragmentListener(int i) {

            Logger.debug(TAG_LOG, "runSwitchHindFragmentListener()");

            if (mFragmentSwitchUiChangeListener != null) {
                mFragmentSwitchUiChangeListener.fragmentSwitchUiHind(i);
            }
        }
    }

    /**
     * FragmentSwitch 用来在左右两个fragment之间切换，fragment由IFragmentSwitchCreateFragment创建
     * refFragmentData()移除两个fragment并重新显示左边的fragment
     */
    public static class FragmentSwitch {

        private FragmentOperation mFragmentOperation;
        private IFragmentSwitchCreateFragment mFragmentSwitchCreateFragment;

        private int mLeftLayoutID;
        private int mRigthLayoutID;
        /**
         * These stay null until navLeft or navRigth creates them, and become null again after
         * refFragmentData.
         */
        private Fragment mLeft;
        private Fragment mRigth;

        public FragmentSwitch(FragmentActivity activity, int leftLayoutID, int rigthLayoutID) {
            mFragmentOperation = new FragmentOperation(activity);

            mLeftLayoutID = leftLayoutID;
            mRigthLayoutID = rigthLayoutID;
        }

        /**
         * The left fragment is created on the first call only; later calls reuse the same instance
         * and just show it.
         */
        public void navLeft() {
            if (mLeft == null) {
                createLeftAndAddToActivity();
            }
            showLeft();
        }

        public void createLeftAndAddToActivity() {
            // setSwitchCreateFragmentListener must have been called before the first navigation;
            // otherwise mLeft is still null when it reaches addFragment.
            if (mFragmentSwitchCreateFragment != null) {
                mLeft = mFragmentSwitchCreateFragment.createLeftFragmen();
            }
            mFragmentOperation.addFragment(mLeftLayoutID, mLeft);
        }

        public void showLeft() {
            // The right fragment is hidden only if it exists, and it exists only after navRigth
            // has run.
            mFragmentOperation.showFragment(mLeft);
            if (mRigth != null) {
                mFragmentOperation.hideFragment(mRigth);
            }
        }

        public void navRigth() {
            if (mRigth == null) {
                createRigthAndAddToActivity();
            }
            showRigth();
        }

        public void createRigthAndAddToActivity() {
            if (mFragmentSwitchCreateFragment != null) {
                mRigth = mFragmentSwitchCreateFragment.createRigthFragmen();
            }
            // As on the left side, the factory must already be set here, or mRigth is still null
            // when it is added.
            mFragmentOperation.addFragment(mRigthLayoutID, mRigth);
        }

        public void showRigth() {
            mFragmentOperation.showFragment(mRigth);
            if (mLeft != null) {
                mFragmentOperation.hideFragment(mLeft);
            }
        }

        /**
         * Removes both fragments and clears both references, so the factory builds fresh
         * instances. The right fragment is rebuilt only at the next navRigth.
         */
        public void refFragmentData() {
            if (mLeft != null) {
                mFragmentOperation.removeFragment(mLeft);
                mLeft = null;
            }
            if (mRigth != null) {
                mFragmentOperation.removeFragment(mRigth);
                mRigth = null;
            }

            // Because mLeft was just set to null, navLeft calls the factory again and shows the
            // new left fragment.
            navLeft();
        }

        public interface IFragmentSwitchCreateFragment {
            Fragment createLeftFragmen();

            Fragment createRigthFragmen();
        }

        public void setSwitchCreateFragmentListener(IFragmentSwitchCreateFragment iFragmentSwitchCreateFragment) {
            mFragmentSwitchCreateFragment = iFragmentSwitchCreateFragment;
        }
    }

    /**
     * FragmentOperation Fragment专用操作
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
            // Each operation is committed on its own; commit schedules the transaction
            // asynchronously and throws IllegalStateException after the activity has saved its
            // state.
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
         * replace removes every fragment already in the container before adding this one; neither
         * switch class here calls it.
         */
        public void replaceFragment(int container_id, Fragment fragment) {
            FragmentTransaction transaction = mActivity.getSupportFragmentManager().beginTransaction();
            transaction.replace(container_id, fragment);
            transaction.commit();
        }
    }
}
