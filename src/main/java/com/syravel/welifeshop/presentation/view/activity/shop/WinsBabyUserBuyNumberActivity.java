/*
 * Shows the numbers the current user bought for one product period. onCreate binds the views,
 * turns off pull-to-refresh on the grid and sets an empty-list view. bandData then passes the
 * "productId" and "periods" extras written by getCallingIntent to a logic object from
 * ShopComponent and runs it with a loading subscriber. On success the subscriber fills the product
 * header and builds the grid adapter from getNumberList, which also sets mIsHaveLuck; an error is
 * shown as a toast.
 */
package com.syravel.welifeshop.presentation.view.activity.shop;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalsalor.shop.R;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.syravel.welifeshop.component.ShopComponent;
import com.syravel.welifeshop.data.shop.entity.WinsBabyUserBuyNumberEntity;
import com.syravel.welifeshop.domain.shop.logic.WinsBabyLogicManager;
import com.syravel.welifeshop.external.view.ImageLoaderManager;
import com.syravel.welifeshop.presentation.ShowLoadingSubscriber;
import com.syravel.welifeshop.presentation.view.activity.BaseTitleActivity;
import com.syravel.welifeshop.presentation.view.adapter.WinsBabyUserBuyNumberAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户夺宝号Activity
 */
public class WinsBabyUserBuyNumberActivity extends BaseTitleActivity{

    /**
     * These view fields are package-private rather than private because the view binder in the
     * same package assigns them directly.
     */
    PullToRefreshGridView mGridView;
    ImageView mProductImage;
    TextView mProductName;
    TextView mPeriods;
    TextView mJoinTotal;
    private WinsBabyUserBuyNumberAdapter mAdapter;
    //标示是否存在幸运号码
    private boolean mIsHaveLuck = false;
    /**
     * 生成跳转该页面的 CallingIntent
     */
    public static Intent getCallingIntent(Context context, String mCartId, String mPeriods){
        Intent intent = new Intent(context, WinsBabyUserBuyNumberActivity.class);
        intent.putExtra("productId", mCartId);
        intent.putExtra("periods", mPeriods);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.product_activity_wins_baby_user_buy_number);
        ButterKnife.bind(this);
        // DISABLED turns off both pull directions, so the numbers are loaded once and are never
        // refreshed or paged.
        mGridView.setMode(PullToRefreshBase.Mode.DISABLED);
        // The grid shows this view whenever its adapter has no items, for example when the
        // entity's number field is empty.
        mGridView.setEmptyView(LayoutInflater.from(this).inflate(R.layout.common_layout_empty_list, null));
        setTitleName("我的号码");
        bandData();
    }

    private void bandData(){
        WinsBabyLogicManager.WinsBabyUserBuyNumberLogic winsBabyUserBuyNumberLogic = ShopComponent.winsBabyUserBuyNumberLogic();
        winsBabyUserBuyNumberLogic.setParams(getIntent().getStringExtra("productId"),getIntent().getStringExtra("periods"));
        winsBabyUserBuyNumberLogic.execute(new WinsBabyUserBuyNumberResult(this));
    }

    private class WinsBabyUserBuyNumberResult extends ShowLoadingSubscriber<WinsBabyUserBuyNumberEntity>{

        public WinsBabyUserBuyNumberResult(Context context) {
            super(context);
        }

        @Override
        public void onError1(Throwable e) {
            showToastMessage(e.getMessage());
        }

        @Override
        public void onNext1(WinsBabyUserBuyNumberEntity entity) {
            bandProductInfo(entity);
            // getNumberList has to run before mIsHaveLuck is read. Java evaluates arguments left
            // to right, so the adapter receives the flag as it stands after the list is built.
            mAdapter = new WinsBabyUserBuyNumberAdapter(WinsBabyUserBuyNumberActivity.this,getNumberList(entity),mIsHaveLuck);
            mGridView.setAdapter(mAdapter);
        }

        private void bandProductInfo(WinsBabyUserBuyNumberEntity entity){
            ImageLoaderManager.loaderFromUrl(entity.image,mProductImage);
            mProductName.setText(entity.name);
            mPeriods.setText("期号："+entity.periods);
            mJoinTotal.setText("本期参与"+entity.my_self_join_num+"份，以下是您本期参与的所有号码：");
        }
    }

    /**
     * Returns an empty list when number is empty, even if a lucky number is set. Otherwise the
     * lucky number comes first, followed by the comma-split numbers in order. For example,
     * "1001,1002" with luck_number "1002" gives ["1002", "1001", "1002"], so a lucky number that
     * also appears in number is listed twice.
     */
    public List<String> getNumberList(WinsBabyUserBuyNumberEntity entity){
        List<String> list = new ArrayList<>();
        if(TextUtils.isEmpty(entity.number)){
            return list;
        }
        String[] listStr = entity.number.split(",");
        if(!TextUtils.isEmpty(entity.luck_number)){
            list.add(entity.luck_number);
            mIsHaveLuck = true;
        }
        for (int n=0;n<listStr.length;n++){
            list.add(listStr[n]);
        }
        return list;
    }
}
