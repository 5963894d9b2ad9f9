/*
 * Shows one barter explanation text loaded through a logic object. Each of the two static intent
 * builders puts type "1" or "2" in the extras. onCreate reads the type back, sets the matching
 * title and logic parameters, and runs the logic; ShopExplainResult writes the returned string
 * into the text view.
 */
package com.syravel.welifeshop.presentation.view.activity.shop;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.jalsalor.shop.R;
import com.syravel.welifeshop.component.CommonComponent;
import com.syravel.welifeshop.domain.common.logic.BarterProductMgrLogic;
import com.syravel.welifeshop.presentation.ShowLoadingSubscriber;
import com.syravel.welifeshop.presentation.view.activity.BaseTitleActivity;

public class BarterExplainActivity extends BaseTitleActivity
{
    private String mType;
    TextView mExplain;
    /**
     * Created together with the activity; onCreate sets its parameters before calling execute.
     */
    private BarterProductMgrLogic.BarterShopExplainLogic mBarterShopExplainLogic = CommonComponent.BarterShopExplainLogic();

    public static Intent getCallingIntentByProductInfoExplain(Context mContext)
    {
        Intent mIntent = new Intent(mContext, BarterExplainActivity.class);
        mIntent.putExtra("type", "1");
        return mIntent;
    }

    public static Intent getCallingIntentByProductUpLoadExplain(Context mContext)
    {
        Intent mIntent = new Intent(mContext, BarterExplainActivity.class);
        mIntent.putExtra("type", "2");
        return mIntent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shop_activity_barter_explain);
        setLineIsShow(true);
        
        mExplain = (TextView)findViewById(R.id.shop_activity_barter_explain_text);
        
        String type = getIntent().getStringExtra("type");
        // The two checks are independent, so for a type other than "1" or "2" no title or
        // parameters are set and execute still runs.
        if(type.equals("1")){
            setTitleName("易物交易说明");
            mBarterShopExplainLogic.setParamsByBuy();
        }
        if(type.equals("2")){
            setTitleName("易物信息发布说明");
            mBarterShopExplainLogic.setParamsByUpLoad();
        }
        mBarterShopExplainLogic.execute(new ShopExplainResult(this));
    }
    
    private class ShopExplainResult extends ShowLoadingSubscriber<String>{

        public ShopExplainResult(Context mContext)
        {
            super(mContext);
        }

        @Override
        public void onError1(Throwable e)
        {
            // A failure only shows a toast; the text view keeps whatever the layout gives it.
            showToastMessage(e.getMessage());
        }

        @Override
        public void onNext1(String str)
        {
            mExplain.setText(str);
        }
        
    }
}
