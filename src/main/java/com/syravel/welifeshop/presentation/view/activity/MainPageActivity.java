/*
 * Hosts the app's five main tabs. A radio group picks a tab, and addFragment shows that tab's
 * fragment in a content container while hiding the one shown before. Each fragment is created the
 * first time its tab is chosen and is reused by tag after that. The chosen tag and the map of
 * added tags are saved in onSaveInstanceState and read back in onCreate, where the fragments the
 * system restored are shown or hidden to match. finish is overridden to ask for confirmation.
 */
package com.syravel.welifeshop.presentation.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.RadioGroup;

import com.jalsalor.shop.R;
import com.syravel.welifeshop.domain.user.UserSession;
import com.syravel.welifeshop.presentation.view.activity.publicbusiness.update.UpdateLogic;
import com.syravel.welifeshop.presentation.view.dialog.SureOrQuitDialogFragment;
import com.syravel.welifeshop.presentation.view.fragment.ClassificationFragment;
import com.syravel.welifeshop.presentation.view.fragment.DiscoveryFragment;
import com.syravel.welifeshop.presentation.view.fragment.MainPageFragment;
import com.syravel.welifeshop.presentation.view.fragment.PersonelCenterFragment;
import com.syravel.welifeshop.presentation.view.fragment.ShoppingCartFragment1;

import java.util.HashMap;
import java.util.Map;

import moon.android.util.logging.Logger;

public class MainPageActivity extends BaseActivity {

    private static final String LOG_TAG = "MainPageActivity";

    private static final String sTagState = "CurrentFragmentTag";
    private static final String sTagStatemFragments = "mFragments";

    /**
     * Fragment tags; createFragment maps each one to its fragment class, and FragmentManager
     * lookups use the same strings.
     */
    private static final String kTagMainpage = "TagMainPage";
    private static final String kTagClassification = "TagClassification";
    private static final String kTagDiscovery = "TagDiscovery";
    private static final String kTagShoppingCart = "TagShoppingCart";
    private static final String kTagPersonelCenter = "TagPersonelCenter";

    /**
     * Static, so the value is shared by all instances of this activity and outlives any single
     * one; it starts at the main page tab.
     */
    private static String sCurrentFragmentTag = kTagMainpage;

    /**
     * Tag of the fragment shown last; addFragment hides it before showing the next.
     */
    private String mLastFragmentTag;

    /**
     * Records which tags have had fragments added; only the keys matter, and each value is 1.
     */
    private Map<String, Integer> mFragments = new HashMap<>();

    private static final String HINT_TITLE = "提示";
    private static final String HINT_Message = "是否退出APP?";

    private SureOrQuitDialogFragment mQuitAppDialig;

    public static Intent getCallingIntent(Context context) {
        return new Intent(context, MainPageActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mp_main_page);
        if (savedInstanceState == null) { // 界面第一次创建。
            initViews();

            addFragment(R.id.mp_layout_content, kTagMainpage);

            // The update check runs only on a fresh start, not after recreation.
            UpdateLogic updateLogic = new UpdateLogic();
            updateLogic.checkIsUpdate(this);
        } else { // 非第一次创建（意味着Fragments已经创建了）
            recoveryFragment(savedInstanceState);
        }
    }

    private void initViews() {

        RadioGroup navigatView = (RadioGroup) findViewById(R.id.mp_rg_navigation);
        navigatView.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.mp_rbtn_main_page) {
                    sCurrentFragmentTag = kTagMainpage;
                } else if (checkedId == R.id.mp_rbtn_classification) {
                    sCurrentFragmentTag = kTagClassification;
                } else if (checkedId == R.id.mp_rbtn_discovery) {
                    sCurrentFragmentTag = kTagDiscovery;
                } else if (checkedId == R.id.mp_rbtn_shopping_cart) {
                    sCurrentFragmentTag = kTagShoppingCart;
                } else if (checkedId == R.id.mp_rbtn_personel_center) {
                    sCurrentFragmentTag = kTagPersonelCenter;
                }

                // If the checked ID matches no branch, the tag keeps its previous value and that
                // tab is shown again.
                if (sCurrentFragmentTag != null) {
                    addFragment(R.id.mp_layout_content, sCurrentFragmentTag);
                }
            }
        });
    }

    private void addFragment(int containId, String tag) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // On the first call mLastFragmentTag is null, and containsKey(null) is false for this
        // HashMap, so nothing is hidden.
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        // 隐藏上一个Fragment
        if (mFragments.containsKey(mLastFragmentTag)) {
            Fragment lastF = fragmentManager.findFragmentByTag(mLastFragmentTag);
            if (lastF != null) {
                fragmentTransaction.hide(lastF);
            }
        }

        if (mFragments.containsKey(tag)) {
            // 之前添加成功过，直接显示出来。
            Fragment f = fragmentManager.findFragmentByTag(tag);
            fragmentTransaction.show(f);

        } else {
            // 之前没有被添加过，新建一个Fragment并添加到FragmentTransaction中去。
            fragmentTransaction.add(containId, createFragment(tag), tag);
            // The map entry is what later moves this tag to the show branch; e.g. choosing the
            // cart tab twice adds ShoppingCartFragment1 on the first pass and only shows it on the
            // second.
            mFragments.put(tag, 1);
        }

        mLastFragmentTag = tag;
        fragmentTransaction.commit();
    }

    private Fragment createFragment(String tag) {
        if (kTagMainpage.equals(tag)) {
            return new MainPageFragment();
        } else if (kTagClassification.equals(tag)) {
            return new ClassificationFragment();
        } else if (kTagDiscovery.equals(tag)) {
            return new DiscoveryFragment();
        } else if (kTagShoppingCart.equals(tag)) {
            return new ShoppingCartFragment1();
        } else if (kTagPersonelCenter.equals(tag)) {
            return new PersonelCenterFragment();
        }

        // Reached only for a tag outside the five constants; the tag is logged through
        // Logger.fatal and null is returned.
        Logger.fatal(LOG_TAG, "Invalid fragment tag:" + tag);

        return null;
    }

    private void recoveryFragment(Bundle savedInstanceState) {

        // Views are rebuilt on recreation, so the tab listener is attached again.
        initViews();

        recoveryData(savedInstanceState);

        // Each of the five tags is checked separately: the restored fragment matching the saved
        // tag is shown, each other restored one is hidden, and each change runs in its own
        // transaction.
        recoveryCheckFragmentIsShow(kTagMainpage, sCurrentFragmentTag);
        recoveryCheckFragmentIsShow(kTagClassification, sCurrentFragmentTag);
        recoveryCheckFragmentIsShow(kTagDiscovery, sCurrentFragmentTag);
        recoveryCheckFragmentIsShow(kTagShoppingCart, sCurrentFragmentTag);
        recoveryCheckFragmentIsShow(kTagPersonelCenter, sCurrentFragmentTag);
    }

    private void recoveryData(Bundle savedInstanceState) {
        // Both the last and current tags take the saved value, so the next switch hides the
        // fragment shown before recreation.
        mLastFragmentTag = sCurrentFragmentTag = savedInstanceState.getString(sTagState);
        mFragments = (Map<String, Integer>) savedInstanceState.getSerializable(sTagStatemFragments);
    }

    private void recoveryCheckFragmentIsShow(String tag, String currenttag) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        Fragment currentF = fragmentManager.findFragmentByTag(tag);
        // A tag that was never added has no restored fragment and is skipped.
        if (currentF == null) {
            return;
        }

        if (tag.equals(currenttag)) {
            fragmentTransaction.show(currentF).commit();
        } else {
            fragmentTransaction.hide(currentF).commit();
        }

    }

    /**
     * Saves the current tab tag and the added-fragment map along with the superclass state.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(sTagState, sCurrentFragmentTag);
        // A fresh HashMap copy is stored, so later changes to mFragments do not alter the saved
        // object.
        outState.putSerializable(sTagStatemFragments, new HashMap<>(mFragments));
    }

    @Override
    public void finish() {
        // A call to finish here only shows the quit dialog; the activity closes through
        // QuitAppClickOkListener.
        crateQuitAppDialog();
    }

    private void crateQuitAppDialog() {
        mQuitAppDialig = new SureOrQuitDialogFragment();
        mQuitAppDialig.setTitle(HINT_TITLE);
        mQuitAppDialig.setMessage(HINT_Message);
        mQuitAppDialig.setOkListener(new QuitAppClickOkListener());
        mQuitAppDialig.setQuitListener(new QuitAppClickQuitListener());
        // A new dialog is built on each call and tagged with its class name; mQuitAppDialig keeps
        // the latest one for dismissal.
        mQuitAppDialig.show(getSupportFragmentManager(), mQuitAppDialig.getClass().getName());
    }

    private class QuitAppClickOkListener implements SureOrQuitDialogFragment.ClickSureListener {

        @Override
        public void clickSure() {
            // Cart state is cleared only when a cart exists, and the update flag is then set on
            // the cart returned after clearing.
            if (UserSession.getInstance().getShoppingCart() != null) {//清空购物车
                UserSession.getInstance().getShoppingCart().clear();
                UserSession.getInstance().clearStaticData();
                UserSession.getInstance().getShoppingCart().setUpdateFlag(true);
            }
            // Calls the Activity implementation directly, since this class's own finish would only
            // show the dialog again.
            MainPageActivity.super.finish();
        }
    }

    private class QuitAppClickQuitListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            if (mQuitAppDialig != null) {
                mQuitAppDialig.dismiss();
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();

    }
}
