/*
 * A ProductBuyActivity variant for allotment products. It hides mGoldBasin, fetches order
 * parameters through a nested presenter, and keeps the total from those parameters in
 * mAllotmentProductAllPrice. The items being bought come from the static mBuyProductInfo, which
 * getCallingIntent sets before the activity starts and the subscriber reads when the parameters
 * arrive. Buying requires a default address and a loaded price. It then forwards the order details
 * to the pay-mode screen, passing the price string as both the bond and the display-price
 * arguments.
 */
package com.syravel.welifeshop.presentation.view.activity.shop;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.syravel.welifeshop.component.ShopComponent;
import com.syravel.welifeshop.data.shop.entity.ProductOrderParamsEntity;
import com.syravel.welifeshop.domain.shop.logic.GetProductOrderParamsLogic;
import com.syravel.welifeshop.presentation.Navigator;
import com.syravel.welifeshop.presentation.ShowLoadingSubscriber;
import com.syravel.welifeshop.presentation.view.activity.shop.common.ProductOrderParamsManager;
import com.syravel.welifeshop.presentation.view.activity.shop.moudel.BuyProductInfo;
import com.syravel.welifeshop.util.ErrorHandler;
import com.syravel.welifeshop.util.constant.StringConstant;

import java.util.List;

public class AllotmentProductBuyActivity extends ProductBuyActivity {
    /**
     * -1 means the order parameters have not loaded, or failed to load. isCanBuy blocks buying
     * while the value is still -1.
     */
    private int mAllotmentProductAllPrice = -1;

    public static Intent getCallingIntent(Context context, List<BuyProductInfo> buyProductInfoList) {
        Intent intent = new Intent(context, AllotmentProductBuyActivity.class);
        intent.putExtra("action", "buyNow");
        // The list goes into a shared static field instead of the intent, so it must be set before
        // the parameters response reaches onNext1. The intent carries only the "buyNow" action.
        mBuyProductInfo = buyProductInfoList;
        return intent;
    }

    @Override
    protected void bandParams() {
        mGoldBasin.setVisibility(View.GONE);
        // Overrides the base parameter loading, so this presenter's subscriber is the one that
        // fills in the price and total text.
        AllotmentGetProductOrderParamsPresenter presenter = new AllotmentGetProductOrderParamsPresenter(ShopComponent.getProductOrderParamsLogic());
        // setView must run before getProductOrderParams, because the stored context is what gets
        // passed to the subscriber.
        presenter.setView(this);
        presenter.getProductOrderParams();
    }

    public class AllotmentGetProductOrderParamsPresenter {

        private Context mContext;
        private final GetProductOrderParamsLogic mGetProductOrderParamsLogic;

        public AllotmentGetProductOrderParamsPresenter(GetProductOrderParamsLogic getProductOrderParamsLogic) {
            mGetProductOrderParamsLogic = getProductOrderParamsLogic;
        }

        public void setView(Context context) {
            mContext = context;
        }

        public void getProductOrderParams() {
            mGetProductOrderParamsLogic.execute(new GetProductOrderParamsSubscriber(mContext));
        }

        private class GetProductOrderParamsSubscriber extends ShowLoadingSubscriber<ProductOrderParamsEntity> {

            public GetProductOrderParamsSubscriber(Context context) {
                super(context);
            }

            @Override
            public void onError1(Throwable throwable) {
                // On error the price stays at -1, so any later buy attempt is refused with a
                // toast.
                showToastMessage(throwable.getMessage());
            }

            @Override
            public void onNext1(ProductOrderParamsEntity productOrderParamsEntity) {
                ProductOrderParamsManager paramsManager = new ProductOrderParamsManager(mBuyProductInfo, productOrderParamsEntity);
                // operation() has to run before mAllScore and mParams1 are read in
                // initOrderParams.
                paramsManager.operation();
                initOrderParams(paramsManager);
            }

            @Override
            public void onCompleted1() {

            }

            public void initOrderParams(ProductOrderParamsManager manager) {
                // This assignment is what lets isCanBuy pass. The label shows mParams1, not the
                // stored mAllScore.
                mAllotmentProductAllPrice = manager.mAllScore;
                mTotalPayment.setText("客户支付 : " + manager.mParams1 + " ");
            }

        }
    }

    @Override
    protected void gotoProductBuyOrBondProductBuy(String id,
                                                  String num,
                                                  String payment,
                                                  String action,
                                                  String bond,
                                                  String name,
                                                  String realName,
                                                  String address,
                                                  String startTime,
                                                  String endTime,
                                                  String addrType,
                                                  String deviceID,
                                                  String accessToken,
                                                  String productAllPriceToShowUI,
                                                  String pushOrderID,
                                                  String extentDataJson) {
        if(!isCanBuy()) return;
        Navigator navigator = new Navigator();
        // The pay type comes from the first item of the first product. An isCanBankBuy of "12"
        // gives "16", and any other value gives "12". The pay-mode screen maps "16" to type 5 and
        // everything else to type 4. The line throws if either list is empty or isCanBankBuy is
        // null.
        String payType = mBuyProductInfo.get(0).mBuyProductInfoItems.get(0).isCanBankBuy.equals("12") ? "16" : "12";
        // The price, read from mAllotmentProductAllPrice, fills both the bond and display-price
        // slots. The other arguments are forwarded in order.
        navigator.navigateToProductAllotmentBuyModeActivity(this, id, num, payment, action, "" + mAllotmentProductAllPrice, name, realName, address, startTime, endTime, addrType, deviceID, accessToken,
                "" + mAllotmentProductAllPrice, payType, pushOrderID);
    }

    @Override
    protected boolean isCanBuy() {
        // The address is checked first, so with no address and no price only the address message
        // appears.
        if (mDefAddress == null) {
            ErrorHandler.toastLong(AllotmentProductBuyActivity.this,
                    "无法继续，请点击设置默认地址");
            return false;
        }
        if (mAllotmentProductAllPrice == -1) {
            showToastMessage(StringConstant.获取数据失败);
            return false;
        }
        return true;
    }
}
