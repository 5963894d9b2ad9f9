/*
 * Shows a draw product's detail page, built from fragments chosen by the product's status.
 * onCreate sends one product-info request with the page and limit from PageTool plus the id and
 * current period from the intent. The result is stored, a winning dialog is shown and the total
 * page count is recorded. Only while on page 1, the page is advanced and the status decides which
 * section fragments are added, each receiving the stored entity. On resume the screen closes
 * itself if a completed purchase has set the buy-refresh flag.
 */
package com.syravel.welifeshop.presentation.view.activity.shop;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.jalsalor.shop.R;
import com.syravel.welifeshop.component.ShopComponent;
import com.syravel.welifeshop.data.shop.entity.WinsBabyProductInfoEntity;
import com.syravel.welifeshop.domain.shop.logic.WinsBabyLogicManager;
import com.syravel.welifeshop.presentation.ShowLoadingSubscriber;
import com.syravel.welifeshop.presentation.view.activity.BaseTitleActivity;
import com.syravel.welifeshop.presentation.view.dialog.WinningDialogFragment;
import com.syravel.welifeshop.presentation.view.fragment.WinsBabyProductBuyFragment;
import com.syravel.welifeshop.presentation.view.fragment.WinsBabyProductDetailsFragment;
import com.syravel.welifeshop.presentation.view.fragment.WinsBabyProductInfoFragment;
import com.syravel.welifeshop.presentation.view.fragment.WinsBabyProductInfoJoinUserFragment;
import com.syravel.welifeshop.presentation.view.fragment.WinsBabyProductMyJoinInfoFragment;
import com.syravel.welifeshop.presentation.view.fragment.WinsBabyProductProgressFragment;
import com.syravel.welifeshop.presentation.view.fragment.WinsBabyProductWinsUserInfoFragmeent;
import com.syravel.welifeshop.util.NeedRefData;
import com.syravel.welifeshop.util.PageTool;

public class WinsBabyProductInfoActivity extends BaseTitleActivity {


    /**
     * Set from the request result before any fragment is created; every add method passes it on,
     * so those methods must run only after onNext1 stores it.
     */
    private WinsBabyProductInfoEntity mWinsBabyProductInfoEntity;
    /**
     * Supplies page and limit to the request, and through checkIsFirstPage decides whether a
     * result builds the fragments.
     */
    private PageTool pageTool = new PageTool();

    /**
     * Each field holds the most recent instance added for its section.
     */
    private WinsBabyProductInfoFragment mProductInfoFragment;
    private WinsBabyProductProgressFragment mProductProgressFragment;
    private WinsBabyProductDetailsFragment mProductDetailsFragment;
    private WinsBabyProductInfoJoinUserFragment mJoinUserFragment;
    private WinsBabyProductBuyFragment mProductBuyFragment;
    private WinsBabyProductWinsUserInfoFragmeent mProductWinsUserInfoFragmeent;
    private WinsBabyProductMyJoinInfoFragment mProductMyJoinInfoFragment;


    public static Intent getCallingIntent(Context context, String id, String curr_periods) {
        Intent i = new Intent(context, WinsBabyProductInfoActivity.class);
        i.putExtra("id", id);
        i.putExtra("curr_periods", curr_periods);
        return i;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.product_activity_wins_baby_product_info);
        initTilte();
        initPullScrollView();
        bandProductInfo();

    }

    private void initTilte() {
        setTitleName("商品详情");
        setLineIsShow(true);
    }



    private void bandProductInfo() {
        WinsBabyLogicManager.WinsBabyProductInfoLogic winsBabyProductInfoLogic = ShopComponent.winsBabyProductInfoLogic();
        // Page and limit are converted to strings; id and curr_periods are the extras written by
        // getCallingIntent.
        winsBabyProductInfoLogic.setParams(pageTool.getPage() + "", pageTool.getLimit() + "",
                getIntent().getStringExtra("id"), getIntent().getStringExtra("curr_periods"));
        // The result is delivered to WinsBabyProductInfoResult, so the fragments are added after
        // onCreate has returned.
        winsBabyProductInfoLogic.execute(new WinsBabyProductInfoResult(this));
    }


    private void initPullScrollView() {

    }

    /**
     * True only for page 1, which gates the one-time fragment setup in onNext1.
     */
    private boolean checkIsFirstPage() {
        return pageTool.getPage() == 1;
    }

    private void checkIsHaveMoreData() {
        if (!pageTool.isHaveMoreData()) {
        }
    }


    private class WinsBabyProductInfoResult extends ShowLoadingSubscriber<WinsBabyProductInfoEntity> {

        public WinsBabyProductInfoResult(Context context) {
            super(context);
        }

        @Override
        public void onError1(Throwable e) {
            showToastMessage(e.getMessage());
        }

        @Override
        public void onNext1(WinsBabyProductInfoEntity winsBabyProductInfoEntity) {
            mWinsBabyProductInfoEntity = winsBabyProductInfoEntity;

            // The dialog is shown on every result, before the page check, using the alert fields
            // just stored.
            showWinsingDialog();
            // totalPage must parse as an integer, otherwise NumberFormatException is thrown before
            // any fragment is added.
            pageTool.setTotalPage(Integer.valueOf(winsBabyProductInfoEntity.totalPage));
            if (checkIsFirstPage()) {
                pageTool.nextPage();
                addFragmentByStatus(winsBabyProductInfoEntity);
                checkIsHaveMoreData();
            }
        }
    }

    public void addFragmentByStatus(WinsBabyProductInfoEntity winsBabyProductInfoEntity) {
        // Status "1" and "2" add the same six sections and "3" adds five. Any other value adds
        // none, and a null status throws NullPointerException.
        if (winsBabyProductInfoEntity.status.equals("1")) {
            addFragmentsByUserNoBuy();
        } else if (winsBabyProductInfoEntity.status.equals("2")) {
            addFragmentsByUserBuy();
        } else if (winsBabyProductInfoEntity.status.equals("3")) {
            addFragmentsByEnd();
        }
    }

    private void addFragmentsByUserNoBuy() {
        addProductInfoFragment();
        addProductProgressFragment();
        addWinsBabyProductMyJoinInfoFragment();
        addProductDetailsFragment();
        addProductJoinUserListFragment();
        addProductBuyFragment();
    }

    private void addFragmentsByUserBuy() {
        addProductInfoFragment();
        addProductProgressFragment();
        addWinsBabyProductMyJoinInfoFragment();
        addProductDetailsFragment();
        addProductJoinUserListFragment();
        addProductBuyFragment();
    }

    /**
     * Ended draws show the winner-info section where the progress section would be, and leave out
     * the buy section.
     */
    private void addFragmentsByEnd() {
        addProductInfoFragment();
        addWinsBabyProductWinsUserInfoFragmeent();
        addWinsBabyProductMyJoinInfoFragment();
        addProductDetailsFragment();
        addProductJoinUserListFragment();
    }


    /**
     * Each add method creates a new fragment, hands it the stored entity before adding it, and
     * places it in its own container, so calling one again adds a new instance to that container.
     */
    public void addProductInfoFragment() {
        mProductInfoFragment = new WinsBabyProductInfoFragment();
        mProductInfoFragment.setWinsBabyProductInfoEntity(mWinsBabyProductInfoEntity);
        addFragment(R.id.product_activity_wins_baby_product_info, mProductInfoFragment);
    }

    public void addProductProgressFragment() {
        mProductProgressFragment = new WinsBabyProductProgressFragment();
        mProductProgressFragment.setWinsBabyProductInfoEntity(mWinsBabyProductInfoEntity);
        addFragment(R.id.product_activity_wins_baby_product_info_progress, mProductProgressFragment);
    }

    public void addWinsBabyProductWinsUserInfoFragmeent() {
        mProductWinsUserInfoFragmeent = new WinsBabyProductWinsUserInfoFragmeent();
        mProductWinsUserInfoFragmeent.setWinsBabyProductInfoEntity(mWinsBabyProductInfoEntity);
        addFragment(R.id.product_activity_wins_baby_product_info_wins_user, mProductWinsUserInfoFragmeent);
    }

    public void addWinsBabyProductMyJoinInfoFragment() {
        mProductMyJoinInfoFragment = new WinsBabyProductMyJoinInfoFragment();
        mProductMyJoinInfoFragment.setWinsBabyProductInfoEntity(mWinsBabyProductInfoEntity);
        addFragment(R.id.product_activity_wins_baby_product_info_join_user_info, mProductMyJoinInfoFragment);
    }

    public void addProductDetailsFragment() {
        mProductDetailsFragment = new WinsBabyProductDetailsFragment();
        mProductDetailsFragment.setWinsBabyProductInfoEntity(mWinsBabyProductInfoEntity);
        addFragment(R.id.product_activity_wins_baby_product_info_details, mProductDetailsFragment);
    }

    public void addProductJoinUserListFragment() {
        mJoinUserFragment = new WinsBabyProductInfoJoinUserFragment();
        mJoinUserFragment.setWinsBabyProductInfoEntity(mWinsBabyProductInfoEntity);
        addFragment(R.id.product_activity_wins_baby_product_info_join_user_list, mJoinUserFragment);
    }

    public void addProductBuyFragment() {
        mProductBuyFragment = new WinsBabyProductBuyFragment();
        mProductBuyFragment.setWinsBabyProductInfoEntity(mWinsBabyProductInfoEntity);
        addFragment(R.id.product_activity_wins_baby_product_info_buy, mProductBuyFragment);
    }

    /**
     * Uses alert_name and alert_curr_periods from the stored entity, with the class name as the
     * fragment tag.
     */
    private void showWinsingDialog() {
        WinningDialogFragment winningDialogFragment = new WinningDialogFragment();
        winningDialogFragment.setData(mWinsBabyProductInfoEntity.alert_name, mWinsBabyProductInfoEntity.alert_curr_periods);
        winningDialogFragment.show(getSupportFragmentManager(), WinsBabyProductInfoActivity.class.getName());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is read but not cleared here, so WinsBabyMainActivity's onResume still sees it
        // and rebuilds; this screen simply closes instead of reloading.
        if (NeedRefData.getWinsBabyProductBuyActivityIsRefData()) {
            finish();
        }
    }
}
