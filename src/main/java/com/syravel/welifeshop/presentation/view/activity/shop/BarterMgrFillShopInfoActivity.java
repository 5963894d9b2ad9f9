/*
 * Collects a barter shop's name, contact person, business licence number, a three-level address,
 * coordinates and an SMS code, checks the required entries and submits them. After binding, an
 * inner helper loads provinces, and each spinner selection records that level's ID and loads the
 * next level. The SMS request goes through a presenter whose success callback starts a timer.
 * clickNext stops at the first missing required value, then hands everything to a submit logic. A
 * true result flags the barter main screen for refresh, and confirming the dialog opens the
 * ID-upload screen and closes this one.
 */
package com.syravel.welifeshop.presentation.view.activity.shop;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalsalor.shop.R;
import com.syravel.welifeshop.component.ChannelComponent;
import com.syravel.welifeshop.component.CommonComponent;
import com.syravel.welifeshop.component.ServiceComponent;
import com.syravel.welifeshop.data.channel.entity.ChannelAreaEntity;
import com.syravel.welifeshop.data.channel.entity.ChannelCityEntity;
import com.syravel.welifeshop.data.channel.entity.ChannelDistrictEntity;
import com.syravel.welifeshop.domain.channel.logic.GetCityListLogic;
import com.syravel.welifeshop.domain.channel.logic.GetDistrictListLogic;
import com.syravel.welifeshop.domain.channel.logic.GetProvinceListLogic;
import com.syravel.welifeshop.domain.common.logic.BarterProductMgrLogic;
import com.syravel.welifeshop.presentation.Navigator;
import com.syravel.welifeshop.presentation.ShowLoadingSubscriber;
import com.syravel.welifeshop.presentation.presenter.SendSmsCodePresenter;
import com.syravel.welifeshop.presentation.view.ISendSmsCodeView;
import com.syravel.welifeshop.presentation.view.activity.BaseActivity;
import com.syravel.welifeshop.presentation.view.adapter.SpinnerAdapter;
import com.syravel.welifeshop.presentation.view.dialog.SureOrQuitDialogFragment;
import com.syravel.welifeshop.util.CanSendSmsTimer;
import com.syravel.welifeshop.util.NeedRefData;

import java.util.ArrayList;
import java.util.List;

import moon.android.util.logging.Logger;

public class BarterMgrFillShopInfoActivity extends BaseActivity {
    protected static final String LOG_TAG = "BarterMgrFillShopInfoActivity";
    /**
     * Carries no extras, because the screen starts empty and loads its address lists itself.
     */
    public static Intent getCallingIntent(Context context) {
        return new Intent(context, BarterMgrFillShopInfoActivity.class);
    }

    /**
     * The widget fields are not private so the binder can assign them. They are null until
     * ButterKnife.bind runs in onCreate.
     */
    EditText mShopName;

    Spinner mProvince;

    Spinner mCity;

    Spinner mArea;

    EditText mDecAddress;

    EditText mBusinessNumber;

    EditText mPeopleName;

    EditText mPeopleCardID;

    EditText mPeoplePhone;

    EditText mSmsInput;

    EditText mJinDu;

    EditText mWeiDu;

    TextView mHowLookJinDuInfo;

    private SendSmsCodePresenter mSmsCodePresenter;
    /**
     * Wraps the send-SMS button; it is created in onCreate and stopped in onDestroy.
     */
    private CanSendSmsTimer mCanSendSmsTimer;

    /**
     * Built with the activity, so its three logic objects are fetched before onCreate runs. The
     * spinners it uses are touched only later, once bound.
     */
    BandSpinnerAddress mBandSpinnerAddress = new BandSpinnerAddress();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shop_activity_barter_mgr_fill_shop_info);
        // Binding must come before the address setup below, which registers a listener on
        // mProvince.
        ButterKnife.bind(this);
        // The send-SMS button is looked up here because the binder keeps no field for it.
        mCanSendSmsTimer = new CanSendSmsTimer((Button)findViewById(R.id.shop_activity_barter_mgr_fill_shop_info_people_send_sms));
        //绑定地址
        mBandSpinnerAddress.bandSpinnerAddress();
    }

    void clickHowLookJinDuInfo() {

    }

    //获取短信验证码
    void clickSendSms() {
        sendSms();
    }

    /**
     * The phone number is sent as typed, and only emptiness is checked, not its format.
     */
    private void sendSms() {
        mSmsCodePresenter = new SendSmsCodePresenter(ServiceComponent.sendSmsCodeLogic());
        mSmsCodePresenter.setView(new SmsCode());

        if(checkPhone()) {
            mSmsCodePresenter.sendSmsByFillBarterShopInfo(mPeoplePhone.getText().toString());
        } else {
            showToastMessage("电话号码不能为空");
        }
    }

    private boolean checkPhone() {
        // TextUtils.isEmpty is true for null or zero length, so a value of only spaces passes.
        if(TextUtils.isEmpty(mPeoplePhone.getText().toString())) {
            return false;
        }
        return true;
    }

    private static final String TAG_PHONE_NULL = "电话号码不能为空";

    /**
     * Callbacks for the SMS request. Only success starts the timer; failure shows the given tip
     * and leaves the timer untouched.
     */
    private class SmsCode implements ISendSmsCodeView {

        @Override
        public void sendSmsCodeSuccess() {
            showToastMessage("发送短信成功");
            if(mCanSendSmsTimer != null) {
                mCanSendSmsTimer.satrtTimer();
            }
        }

        @Override
        public void failed(String tip) {
            showToastMessage("发送短信失败："+tip);
        }
    }

    //点击下一步
    void clickNext() {
        // All fields are read at tap time. jinDu, weiDu and smsCode are not checked below and
        // reach the logic as typed, possibly empty.
        String shopName = mShopName.getText().toString();
        String peoplePhone = mPeoplePhone.getText().toString();
        String peopleName = mPeopleName.getText().toString();
        String peopleCardID = mPeopleCardID.getText().toString();
        String businessNumber = mBusinessNumber.getText().toString();
        // These codes come from the address helper and stay null until the matching spinner
        // reports a selection, for example while a city list is still loading.
        String codeProvince = mBandSpinnerAddress.mCurrectSelectProvinceID;
        String codeCity = mBandSpinnerAddress.mCurrectSelectCityID;
        String codeArea = mBandSpinnerAddress.mCurrectSelectAreaID;
        String decAddress = mDecAddress.getText().toString();
        String jinDu = mJinDu.getText().toString();
        String weiDu = mWeiDu.getText().toString();
        String smsCode = mSmsInput.getText().toString();

        if(!checkParams(shopName,peoplePhone,peopleName,peopleCardID,businessNumber,codeProvince,codeCity,codeArea,decAddress)) {
            return;
        }

        BarterProductMgrLogic.SubmitCommitStoreInfoLogic logic = CommonComponent.getSubmitCommitStoreInfoLogic();
        // Twelve strings go in a fixed order that setParamsByAdd must match. Swapping two still
        // compiles but puts values in the wrong slots.
        logic.setParamsByAdd(shopName,peoplePhone,peopleName,peopleCardID,businessNumber,codeProvince,codeCity,codeArea,decAddress,jinDu,weiDu,smsCode);
        logic.execute(new SubmitCommitStoreInfoResult(this));
    }

    /**
     * Checks run in field order and return at the first empty value, so one tap shows one toast.
     * For example, with a name filled and the phone empty, the contact-phone message appears and
     * nothing later is checked. The three code checks report a data error because those values
     * come from spinner selections, not typed text.
     */
    private boolean checkParams(String shopName, String peoplePhone, String peopleName, String peopleCardID, String businessNumber, String codeProvince, String codeCity, String codeArea, String decAddress) {
        if(TextUtils.isEmpty(shopName)) {
            showToastMessage("实体店名称不能为空");
            return false;
        }
        if(TextUtils.isEmpty(peoplePhone)) {
            showToastMessage("联系人电话号码不能为空");
            return false;
        }
        if(TextUtils.isEmpty(peopleName)) {
            showToastMessage("联系人姓名不能为空");
            return false;
        }
        if(TextUtils.isEmpty(peopleCardID)) {
            showToastMessage("联系人身份证号不能为空");
            return false;
        }
        if(TextUtils.isEmpty(businessNumber)) {
            showToastMessage("营业执照号码不能为空");
            return false;
        }
        if(TextUtils.isEmpty(codeProvince)) {
            showToastMessage("数据异常！，省为空");
            return false;
        }
        if(TextUtils.isEmpty(codeCity)) {
            showToastMessage("数据异常！，市为空");
            return false;
        }
        if(TextUtils.isEmpty(codeArea)) {
            showToastMessage("数据异常！，区为空");
            return false;
        }
        if(TextUtils.isEmpty(decAddress)) {
            showToastMessage("详细地址不能为空");
            return false;
        }
        return true;
    }

    private class SubmitCommitStoreInfoResult extends ShowLoadingSubscriber<Boolean> {
        public SubmitCommitStoreInfoResult(Context context) {
            super(context);
        }

        @Override
        public void onError1(Throwable e) {
            showToastMessage(e.getMessage());
        }

        @Override
        public void onNext1(Boolean aBoolean) {
            // A false result does nothing at all: no toast and no navigation.
            if(aBoolean) {
                NeedRefData.setBarterMgrMainActivityIsRefData(true);
                showDialogMessage("店铺基本信息修改成功！", BarterMgrFillShopInfoActivity.class.getName(), new SureOrQuitDialogFragment.ClickSureListener() {
                    @Override
                    public void clickSure() {
                        // Navigation and finish happen only when the user confirms, so this screen
                        // stays open behind the dialog until then.
                        new Navigator().navigateToBarterMgrFillShopInfoUploadPropleIDActivity(BarterMgrFillShopInfoActivity.this);
                        finish();
                    }
                }, false);
            }
        }

    }

    void back() {
        finish();
    }

    /**
     * Drives the cascading address spinners: each level's listener stores the chosen entity's ID,
     * then loads the next level with it. Setting an adapter on a non-empty spinner normally
     * reports its first item as selected. Loading provinces is therefore enough to fill the city
     * and district lists with their first entries. Any load error shows a toast and finishes the
     * activity.
     */
    private class BandSpinnerAddress {
        /*当前选中的省、市、区ID*/
        private String mCurrectSelectProvinceID;
        private String mCurrectSelectCityID;
        private String mCurrectSelectAreaID;

        private GetProvinceListLogic mGetProvinceListLogic;

        private List<ChannelAreaEntity> mProvinceList;

        private GetCityListLogic mCityListLogic;

        private ChannelCityEntity mCityList;

        private GetDistrictListLogic mGetDistrictListLogic;

        private ChannelDistrictEntity mAreaList;

        public BandSpinnerAddress() {
            mGetProvinceListLogic = ChannelComponent.getProvinceListLogic();
            mCityListLogic = ChannelComponent.getCityListLogic();
            mGetDistrictListLogic = ChannelComponent.getDistrictListLogic();
        }

        private void bandSpinnerAddress() {
            bandProvince();
        }

        //绑定省Spinner
        private void bandProvince() {
            mProvince.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // A selection reported before mProvinceList is set, or beyond its size, is
                    // only logged and loads nothing.
                    if(mProvinceList != null && mProvinceList.size() > position) {
                        mCurrectSelectProvinceID = mProvinceList.get(position).getId();
                        Logger.debug(LOG_TAG, "mCurrectSelectProvinceID="+mCurrectSelectProvinceID+",mCurrectSelectProvinceNane="+mProvinceList.get(position).getName());
                        // bandCity reads mCurrectSelectProvinceID, so it must be assigned first.
                        // Each new province selection re-registers the city listener and fetches
                        // that province's cities.
                        bandCity();
                    } else {
                        Logger.info(LOG_TAG,"mMainCategories=null or mMainCategories size <= position");
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
            // The listener is set before the load starts, so it is already in place when onNext1
            // sets the adapter.
            mGetProvinceListLogic.execute(new GetProvinceListSubscriber(BarterMgrFillShopInfoActivity.this));
        }

        private class GetProvinceListSubscriber extends ShowLoadingSubscriber<List<ChannelAreaEntity>> {
            public GetProvinceListSubscriber(Context context) {
                super(context);
            }

            @Override
            public void onError1(Throwable e) {
                showToastMessage("获取省数据失败，请重新打开该界面"+e.getMessage());
                finish();
            }

            @Override
            public void onNext1(List<ChannelAreaEntity> channelAreaEntities) {
                // The entity list is kept so a spinner position can be mapped back to an ID. The
                // name list is built in the same order, so spinner position i is entity i.
                mProvinceList = channelAreaEntities;
                SpinnerAdapter spinnerAdapter = new SpinnerAdapter(BarterMgrFillShopInfoActivity.this, getProvinceNameList());
                mProvince.setAdapter(spinnerAdapter);
            }

            private List<String> getProvinceNameList() {
                List<String> provinceName = new ArrayList<String>();
                for (int i = 0; i < mProvinceList.size(); i++) {
                    provinceName.add(mProvinceList.get(i).getName());
                }
                return provinceName;
            }

            @Override
            public void onCompleted1() {

            }
        }

        //绑定市Spinner
        private void bandCity() {
            mCity.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // mCityList is replaced only when a city load succeeds; this size check keeps
                    // a position from overrunning it.
                    if(mCityList != null && mCityList.getCities().size() > position) {
                        mCurrectSelectCityID = mCityList.getCities().get(position).getId();
                        Logger.debug(LOG_TAG, "mCurrectSelectCityID="+mCurrectSelectCityID+",mCurrectSelectCityNane="+mCityList.getCities().get(position).getName());
                        bandArea();
                    } else {
                        Logger.info(LOG_TAG,"mCityList=null or mCityList size <= position");
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
            // The province ID comes from the province listener that called this method and must be
            // set before execute.
            mCityListLogic.setParams(mCurrectSelectProvinceID);
            mCityListLogic.execute(new CityListSubscriber(BarterMgrFillShopInfoActivity.this));
        }

        private class CityListSubscriber extends ShowLoadingSubscriber<ChannelCityEntity> {
            public CityListSubscriber(Context context) {
                super(context);
            }

            @Override
            public void onError1(Throwable e) {
                showToastMessage("获取市数据失败，请重新打开该界面"+e.getMessage());
                finish();
            }

            @Override
            public void onNext1(ChannelCityEntity channelCityEntity) {
                mCityList = channelCityEntity;
                SpinnerAdapter spinnerAdapter = new SpinnerAdapter(BarterMgrFillShopInfoActivity.this, getCityNameList());
                mCity.setAdapter(spinnerAdapter);
            }

            private List<String> getCityNameList() {
                List<String> cityName = new ArrayList<String>();
                for (int i = 0; i < mCityList.getCities().size(); i++) {
                    cityName.add(mCityList.getCities().get(i).getName());
                }
                return cityName;
            }

            @Override
            public void onCompleted1() {

            }
        }

        //绑定区Spinner
        private void bandArea() {
            mArea.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // District is the last level, so a selection here records the ID and starts no
                    // further load.
                    if(mAreaList != null && mAreaList.getAreas().size() > position) {
                        mCurrectSelectAreaID = mAreaList.getAreas().get(position).getId();
                        Logger.debug(LOG_TAG, "mCurrectSelectAreaID="+mCurrectSelectAreaID+",mCurrectSelectAreaNane="+mAreaList.getAreas().get(position).getName());
                    } else {
                        Logger.info(LOG_TAG,"mAreaList=null or mAreaList size <= position");
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
            // Uses the city ID just stored by the city listener, in the same order as the city
            // level.
            mGetDistrictListLogic.setParams(mCurrectSelectCityID);
            mGetDistrictListLogic.execute(new GetDistrictListSubscriber(BarterMgrFillShopInfoActivity.this));
        }

        private class GetDistrictListSubscriber extends ShowLoadingSubscriber<ChannelDistrictEntity> {
            public GetDistrictListSubscriber(Context context) {
                super(context);
            }

            @Override
            public void onError1(Throwable e) {
                // A failed district load ends the screen too, so submission never proceeds with a
                // partial address list.
                showToastMessage("获取地区数据失败，请重新打开该界面"+e.getMessage());
                finish();
            }

            @Override
            public void onNext1(ChannelDistrictEntity channelDistrictEntity) {
                mAreaList = channelDistrictEntity;
                SpinnerAdapter spinnerAdapter = new SpinnerAdapter(BarterMgrFillShopInfoActivity.this, getAreaNameList());
                mArea.setAdapter(spinnerAdapter);
            }

            private List<String> getAreaNameList() {
                List<String> areaName = new ArrayList<String>();
                for (int i = 0; i < mAreaList.getAreas().size(); i++) {
                    areaName.add(mAreaList.getAreas().get(i).getName());
                }
                return areaName;
            }

            @Override
            public void onCompleted1() {

            }
        }

    }

    /**
     * Stops the timer so it is not left running against the button once the screen is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(mCanSendSmsTimer != null) {
            mCanSendSmsTimer.stopTimer();
        }
    }
}
