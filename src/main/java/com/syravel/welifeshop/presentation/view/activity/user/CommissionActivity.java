/*
 * Commission screen: the title shows the user's total commission, three tabs page through
 * CommissionFragment lists, and buttons start a WeChat authorization or a withdrawal to card.
 * onCreate binds views, registers with EventBus, hands the view to the presenter, then builds the
 * fragments before the adapter that consumes them. A WXUserBean posted on the bus reaches
 * onEventMainThread, which passes it to the presenter. The presenter reports back through
 * setWeiXinSuccess, which loads the avatar and nickname, or setWeiXinFailed, which toasts the
 * message. onDestroy unregisters from the bus.
 */
package com.syravel.welifeshop.presentation.view.activity.user;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.jalsalor.shop.R;
import com.jalsalor.shop.wxapi.WXUserBean;
import com.moor.imkf.eventbus.EventBus;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.syravel.welifeshop.domain.user.UserSession;
import com.syravel.welifeshop.external.view.ImageLoaderManager;
import com.syravel.welifeshop.external.view.nav.line_slide.FragmentViewPagerAdapter;
import com.syravel.welifeshop.external.view.nav.line_slide.PagerSlidingTabStrip;
import com.syravel.welifeshop.presentation.Navigator;
import com.syravel.welifeshop.presentation.presenter.user.CommissionPresenter;
import com.syravel.welifeshop.presentation.view.ICommissionView;
import com.syravel.welifeshop.presentation.view.activity.BaseTitleActivity;
import com.syravel.welifeshop.presentation.view.fragment.CommissionFragment;
import com.syravel.welifeshop.util.constant.IntConstant;

import java.util.ArrayList;
import java.util.List;

public class CommissionActivity extends BaseTitleActivity implements ICommissionView {
    PagerSlidingTabStrip mTab;
    ViewPager mViewPager;
    CommissionPresenter mPresenter=new CommissionPresenter();

    /**
     * Filled once in initFragment; its order matches the tab titles given in onCreate.
     */
    private List<Fragment> mFragmnets = new ArrayList<Fragment>();

    public static Intent getCallingIntent(Context context) {
        Intent intent = new Intent(context, CommissionActivity.class);
        return intent;
    }



    public void onClick(View v){
        switch (v.getId()){
            case R.id.wx:
                IWXAPI api= WXAPIFactory.createWXAPI(this,"YOUR_WX_APP_ID",true);
                api.registerApp("YOUR_WX_APP_ID");

                // Skips the auth request with a toast when WeChat is not installed.
                if(!api.isWXAppInstalled()){
                    Toast.makeText(this,"没有找到微信",Toast.LENGTH_LONG).show();
                }else{
                    SendAuth.Req req=new SendAuth.Req();
                    req.scope="snsapi_userinfo";
                    // The current time in milliseconds is sent as the request's state value.
                    req.state=String.valueOf(System.currentTimeMillis());
                    api.sendReq(req);
                }

                break;
            case R.id.toCard:
                // Opens the withdrawal screen with a prompt showing the current commission total
                // as the maximum.
                new Navigator().navigateToSmallChangeGetCashActivity(this,"","0","最多提现:"+ UserSession.getInstance().getUserModel().commission_total);
                break;
            case R.id.toWx:
                Toast.makeText(this,"暂未开放",Toast.LENGTH_LONG).show();
                break;
            default:
                Toast.makeText(this,"暂未开通",Toast.LENGTH_LONG).show();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commission);
        setTitleName("我的佣金:"+ UserSession.getInstance().getUserModel().commission_total);

        setLineIsShow(true);
        ButterKnife.bind(this);
        // The isRegistered check keeps a second register call from running when the activity is
        // already subscribed.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mPresenter.setParams(this,this);
        // Must run before setAdapter, because the adapter pairs mFragmnets with titles by
        // position: type 0 under 全部, 1 under 收入明细, 2 under 支出明细.
        initFragment();

        mViewPager.setAdapter(new FragmentViewPagerAdapter(getSupportFragmentManager(), mFragmnets, new String[]{"全部","收入明细","支出明细"}));
        mTab.setViewPager(mViewPager);
        setTabsValue(mTab, getResources().getDisplayMetrics());
        mViewPager.setCurrentItem(0);
    }

    private void initFragment() {
        mFragmnets.add(createFragment("0"));
        mFragmnets.add(createFragment("1"));
        mFragmnets.add(createFragment("2"));
    }

    /**
     * Each fragment gets its type through arguments, which Android keeps when it recreates the
     * fragment.
     */
    private Fragment createFragment(String type) {
        Fragment fragment = new CommissionFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void setTabsValue(PagerSlidingTabStrip tabs, DisplayMetrics dm) {
        tabs.setShouldExpand(true);
        tabs.setDividerColor(Color.TRANSPARENT);
        // Sizes are given in dp and sp and converted to pixels with the display metrics; for
        // example 3 dp on a density-2 screen is 6 px.
        tabs.setUnderlineHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, dm));
        tabs.setIndicatorHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, dm));
        tabs.setTextSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, IntConstant.TabTextSize, dm));
        tabs.setIndicatorColor(Color.parseColor("#ff3636"));
        tabs.setSelectedTextColor(Color.parseColor("#ff3636"));
        tabs.setTextColor(Color.parseColor("#000000"));
        tabs.setTabBackground(0);
        tabs.setBackgroundColor(Color.parseColor("#ffffff"));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }
    /**
     * Named for EventBus main-thread delivery, so bean arrives on the UI thread whatever thread
     * posted it.
     */
    public void onEventMainThread(WXUserBean bean) {
        mPresenter.setWeiXin(bean);
    }

    @Override
    public void setWeiXinSuccess(WXUserBean user) {
        // Looks the views up by id on each call rather than through bound fields.
        ImageLoaderManager.loaderFromUrl(user.headimgurl,(ImageView)findViewById(R.id.wxIcon));
        ((TextView)findViewById(R.id.wxName)).setText(user.nickname);
    }

    @Override
    public void setWeiXinFailed(String string ) {
        Toast.makeText(this,string,Toast.LENGTH_LONG).show();
    }
}
