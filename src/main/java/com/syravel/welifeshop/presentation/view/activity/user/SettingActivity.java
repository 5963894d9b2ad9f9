/*
 * Runs the user settings screen, where eleven menu text views and a version label are wired to
 * click handlers. onCreate loads the layout, then init looks up the views, bandVersionCode fills
 * the version text and setListener attaches the handlers; each later step needs the views found by
 * init. OnMuneClick routes menu clicks by view id to Navigator screens, to a login-gated
 * phone-binding lookup or to an update check. Tapping the version label five times in a row, with
 * no gap over two seconds, flips the global BuildConfigNew.SERVER_DEBUG flag and saves it to
 * shared preferences.
 */
package com.syravel.welifeshop.presentation.view.activity.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.jalsalor.shop.R;
import com.syravel.welifeshop.component.UserComponent;
import com.syravel.welifeshop.data.BuildConfigNew;
import com.syravel.welifeshop.data.user.entity.IsBounudOnlyEntity;
import com.syravel.welifeshop.domain.user.UserSession;
import com.syravel.welifeshop.presentation.Navigator;
import com.syravel.welifeshop.presentation.ShowLoadingSubscriber;
import com.syravel.welifeshop.presentation.view.activity.BaseTitleActivity;
import com.syravel.welifeshop.presentation.view.activity.publicbusiness.update.AppInfoTool;
import com.syravel.welifeshop.presentation.view.activity.publicbusiness.update.UpdateLogic;
import com.syravel.welifeshop.util.ErrorHandler;
import com.syravel.welifeshop.util.SharedPreferencesTool;

public class SettingActivity extends BaseTitleActivity {
    /**
     * Builds an explicit intent with no extras, since this screen reads nothing from its intent.
     */
    public static Intent getCallingIntent(Context context) {
        Intent intent = new Intent(context, SettingActivity.class);
        return intent;
    }

    private TextView mVersionCode;
    private TextView mMuen001;
    private TextView mMuen002;
    private TextView mMuen003;
    private TextView mMuen004;
    private TextView mMuen005;
    private TextView mMuen006;
    private TextView mMuen007;
    private TextView mMuen008;
    private TextView mMuen009;
    private TextView mMuen010;
    private TextView mMuen011;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.usermanager_activity_setting);
        setTitleName("设置");
        setLineIsShow(false);

        // init must run before the next two calls because both use the views it looks up; calling
        // them earlier would dereference null fields.
        init();
        bandVersionCode();
        setListener();
    }

    private void init() {
        // The ids are resolved against the usermanager_activity_setting layout set in onCreate, so
        // they must exist there or later calls on these fields fail.
        mVersionCode = (TextView) findViewById(R.id.usermanager_activity_setting_version_code);
        mMuen001 = (TextView) findViewById(R.id.usermanager_activity_setting_muen001);//用户资料
        mMuen002 = (TextView) findViewById(R.id.usermanager_activity_setting_muen002);//收货地址
        mMuen003 = (TextView) findViewById(R.id.usermanager_activity_setting_muen003);//手机绑定
        mMuen004 = (TextView) findViewById(R.id.usermanager_activity_setting_muen004);//密码设置
        mMuen005 = (TextView) findViewById(R.id.usermanager_activity_setting_muen005);//支付密码管理
        mMuen010 = (TextView) findViewById(R.id.usermanager_activity_setting_muen010);//支付密码重置
        mMuen006 = (TextView) findViewById(R.id.usermanager_activity_setting_muen006);//消息通知
        mMuen007 = (TextView) findViewById(R.id.usermanager_activity_setting_muen007);//版本检查
        mMuen008 = (TextView) findViewById(R.id.usermanager_activity_setting_muen008);//关于
        mMuen009 = (TextView) findViewById(R.id.usermanager_activity_setting_muen009);//电话
        mMuen011 = (TextView) findViewById(R.id.usermanager_activity_setting_muen011);//我的会员
    }

    private void bandVersionCode(){
        // The test marker is appended only while SERVER_DEBUG is true, and the text is set once
        // here, so a toggle made through testClick shows up only after this method runs again.
        mVersionCode.setText("版本号："+ AppInfoTool.getVersion(this) + (BuildConfigNew.SERVER_DEBUG?" 测试环境":""));
    }

    private void setListener(){
        // OnMuneClick keeps no state, so the separate instances behave identically and the route
        // depends only on the clicked view's id.
        mMuen001.setOnClickListener(new OnMuneClick());
        mMuen002.setOnClickListener(new OnMuneClick());
        mMuen003.setOnClickListener(new OnMuneClick());
        mMuen004.setOnClickListener(new OnMuneClick());
        mMuen005.setOnClickListener(new OnMuneClick());
        mMuen010.setOnClickListener(new OnMuneClick());
        mMuen006.setOnClickListener(new OnMuneClick());
        mMuen007.setOnClickListener(new OnMuneClick());
        mMuen008.setOnClickListener(new OnMuneClick());
        mMuen009.setOnClickListener(new OnMuneClick());
        mMuen011.setOnClickListener(new OnMuneClick());
        // The version label goes to testClick rather than OnMuneClick because its taps count
        // toward the environment switch instead of opening a screen.
        mVersionCode.setOnClickListener(testClick);
    }

    private void MemberInfo(){
        Navigator navigator = new Navigator();
        navigator.navigateToMemberInfo(this);
    }

    private void passwordSet(){
        Navigator navigator = new Navigator();
        navigator.navigateToLoginPassword(this);
    }

    private void payPasswordMgr(){
        Navigator navigator = new Navigator();
        navigator.navigateToPayPassword(this);
    }

    public static class SettingMenu{
        public String mName;
        public int mImage;

        public SettingMenu(String name,int image){
            mName = name;
            mImage = image;
        }
    }
    /**
     * Dispatches on the clicked view's id; an id without a matching case falls through the switch
     * and nothing happens.
     */
    private class OnMuneClick implements View.OnClickListener{
        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.usermanager_activity_setting_muen001:
                    MemberInfo();
                    break;
                case R.id.usermanager_activity_setting_muen002:
                    receivingAddress();
                    break;
                case R.id.usermanager_activity_setting_muen003:
                    checkUserIsBoundPhone();
                    break;
                case R.id.usermanager_activity_setting_muen004:
                    passwordSet();
                    break;
                case R.id.usermanager_activity_setting_muen005:
                    payPasswordMgr();
                    break;
                case R.id.usermanager_activity_setting_muen006:
                    // A local declared in one switch case stays in scope for the later cases,
                    // which is why the muen009 and muen011 cases reassign navigator instead of
                    // declaring it again.
                    Navigator navigator = new Navigator();
                    navigator.navigateToNotice(SettingActivity.this);
                    break;
                case R.id.usermanager_activity_setting_muen007:
                    checkUpdate();
                    break;
                case R.id.usermanager_activity_setting_muen009:
                    navigator = new Navigator();
                    navigator.navigateToCompanyPhone(SettingActivity.this);
                    break;
                case R.id.usermanager_activity_setting_muen010:
                    resetPayPassword();
                    break;
                case R.id.usermanager_activity_setting_muen011:
                    navigator = new Navigator();
                    navigator.navigateToMemberManager(SettingActivity.this);

                    break;

            }
        }
    }

    /**
     * 手机绑定
     */
    protected void checkUserIsBoundPhone() {
        // Without a logged-in session the user is sent to the login screen and the binding lookup
        // is skipped.
        if(!UserSession.getInstance().logined()){
            Navigator navigator = new Navigator();
            navigator.navigateToUserLoginByNoHintDialog(this, null);
            return;
        }
        // The result arrives asynchronously in CheckUserIsBoundPhoneResult, which extends
        // ShowLoadingSubscriber and decides which screen opens next.
        UserComponent.IsBounudOnlyIDLogic().execute(new CheckUserIsBoundPhoneResult(this));
    }
    private class CheckUserIsBoundPhoneResult extends ShowLoadingSubscriber<IsBounudOnlyEntity> {
        public CheckUserIsBoundPhoneResult(Context context) {
            super(context);
        }

        @Override
        public void onError1(Throwable e) {
            // Only an error whose message equals "请求处理失败:00" exactly opens the phone-binding
            // screen; any other message, including a null one, is shown as a short toast.
            if("请求处理失败:00".equals(e.getMessage())){
                Navigator navigator = new Navigator();
                navigator.navigateToBoundPhoneActivity(SettingActivity.this);
            }else{
                ErrorHandler.toastShort(SettingActivity.this, e.getMessage());
            }
        }

        @Override
        public void onNext1(IsBounudOnlyEntity isBounudOnlyEntity) {
            Navigator navigator = new Navigator();
            // A successful lookup passes the entity's uniqueCode to the unbinding screen.
            navigator.navigateToBoundRemoveActivity(SettingActivity.this, isBounudOnlyEntity.uniqueCode);
        }
    }

    /**
     * 收货地址
     */
    private void receivingAddress(){
        Navigator navigator = new Navigator();
        navigator.navigateToAddreess(SettingActivity.this);
    }

    /**
     * 版本检查
     */
    protected void checkUpdate() {
        // getServiceInfo fetches the update info first; once it succeeds a second UpdateLogic runs
        // checkIsUpdate, and the "already latest" toast appears only when that returns false.
        UpdateLogic updateLogic = new UpdateLogic();
        updateLogic.getServiceInfo(this, new UpdateLogic.onGetUpdateListener() {
            @Override
            public void getUpdateSuccess() {
                UpdateLogic updateLogic = new UpdateLogic();
                if(!updateLogic.checkIsUpdate(SettingActivity.this)){
                    showToastMessage("已经是最新版本");
                }
            }

            @Override
            public void getUpdateFailed(String message) {
                // The failure text is the listener's message behind a fixed prefix.
                showToastMessage("获取更新信息失败："+message);
            }
        });
    }

    /**
     * 支付密码重置
     */
    protected void resetPayPassword() {
        Navigator navigator = new Navigator();
        navigator.navigateToPayPasswordResetActivity(SettingActivity.this);
    }

    //region================切换测试环境和正式环境（成员变量）========================================

    /**
     * 两秒内无点击则清零点击计数
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // what 0 is the only message posted, by testClick with a 2000 ms delay, so it runs
            // only after two seconds without a tap on the version label, and then the tap streak
            // starts over.
            if(msg.what == 0){
                clicks = 0;
            }
        }
    };

    /**
     * 版本号连续点击次数
     */
    int clicks = 0;
    //endregion

    //region================切换测试环境和正式环境（方法区）====================================================

    /**
     * 连续点击版本号五次切换测试环境和正式环境
     */
    View.OnClickListener testClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Example: taps at 0 s, 1 s, 1.5 s, 3 s and 4 s each land within two seconds of the
            // one before, so every pending reset is cancelled and clicks reaches 5.
            clicks++;
            // Clearing every pending message leaves only the newest tap's reset timer, so the
            // two-second window restarts on each tap.
            mHandler.removeCallbacksAndMessages(null);
            mHandler.sendEmptyMessageDelayed(0, 2000);
            // The toggle fires only when clicks equals 5; taps six and later do nothing until a
            // two-second pause sets the counter back to 0.
            if (clicks == 5) {
                BuildConfigNew.SERVER_DEBUG = !BuildConfigNew.SERVER_DEBUG;
                // The flag is written under SERVER_DEBUG_KEY so that code reading this preference
                // later can pick up the chosen environment.
                SharedPreferencesTool.setParam(SettingActivity.this, BuildConfigNew.SERVER_DEBUG_KEY, BuildConfigNew.SERVER_DEBUG);
                Toast.makeText(SettingActivity.this,
                        BuildConfigNew.SERVER_DEBUG ? "切换到测试环境" : "切换到正式环境",
                        Toast.LENGTH_LONG).show();
            }
        }
    };
    //endregion
}
