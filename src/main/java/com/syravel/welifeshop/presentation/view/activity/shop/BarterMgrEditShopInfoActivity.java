/*
 * Lets a user edit an existing store's details, seeded from an AccountStoreDetailEntity carried in
 * the launching intent. Text fields are filled directly, while the province, city and district
 * spinners load in a chain: each level preselects the saved name and then requests the next level,
 * and only the district result attaches the selection listeners. After that, a user change to
 * province or city reloads the levels below it through CityListSubscriber1 and
 * GetDistrictListSubscriber1. The three current-selection fields are the shared state that the
 * chain, the listeners and clickNext all read; clickNext validates the form and submits it, and
 * clickSendSms requests a code for the entered phone.
 */
package com.syravel.welifeshop.presentation.view.activity.shop;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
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
import com.syravel.welifeshop.data.my_common.entity.AccountStoreDetailEntity;
import com.syravel.welifeshop.domain.channel.logic.GetCityListLogic;
import com.syravel.welifeshop.domain.channel.logic.GetDistrictListLogic;
import com.syravel.welifeshop.domain.channel.logic.GetProvinceListLogic;
import com.syravel.welifeshop.domain.common.logic.BarterProductMgrLogic;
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

/**
 * The view fields are package-private so the binder can set them; they are null until
 * ButterKnife.bind runs in onCreate.
 */
public class BarterMgrEditShopInfoActivity extends BaseActivity {
    private static final String LOG_TAG = "BarterMgrEditShopInfoActivity";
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


    /**
     * Toast text that sendSms shows when the phone field is empty.
     */
    private static final String TAG_PHONE_NULL = "电话号码不能为空";
    AccountStoreDetailEntity mAccountStoreDetailEntity;

    // 省
    private List<ChannelAreaEntity> mProvinceList;
    // 市
    private ChannelCityEntity mCityList;
    // 区
    private ChannelDistrictEntity mAreaList;

    // 当前选择的省
    private ChannelAreaEntity mCurrectSelectProvinceItem;
    // 当前选择的市
    private ChannelAreaEntity mCurrectSelectCityItem;
    // 当前选择的区
    private ChannelAreaEntity mCurrectSelectDistrictItem;

    private SendSmsCodePresenter mSmsCodePresenter;
    /**
     * These three logic objects are shared by the startup chain and the change listeners, and each
     * execute is preceded by setParams with the parent id on the same instance.
     */
    private GetProvinceListLogic mGetProvinceListLogic = ChannelComponent.getProvinceListLogic();
    private GetCityListLogic mCityListLogic = ChannelComponent.getCityListLogic();
    private GetDistrictListLogic mGetDistrictListLogic = ChannelComponent.getDistrictListLogic();
    /**
     * Resend countdown; both of its uses check it for null first.
     */
    private CanSendSmsTimer mCanSendSmsTimer;

    /**
     * Packs the entity under the key "accountStoreDetailEntity", which onCreate reads back with
     * getSerializableExtra; the two keys must stay identical or the screen opens unfilled.
     */
    public static Intent getCallingIntent(Context context, AccountStoreDetailEntity accountStoreDetailEntity) {
        Intent intent = new Intent(context, BarterMgrEditShopInfoActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("accountStoreDetailEntity", accountStoreDetailEntity);
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shop_activity_barter_mgr_fill_shop_info);
        // Binding must follow setContentView, because the binder looks up every view in the
        // inflated layout and throws if one is missing.
        ButterKnife.bind(this);

        Intent intent = getIntent();
        mAccountStoreDetailEntity = (AccountStoreDetailEntity) intent.getSerializableExtra("accountStoreDetailEntity");
        // Without an entity the method returns before any region loading or field filling, leaving
        // the screen empty and the spinners without listeners.
        if (mAccountStoreDetailEntity == null) {
            return;
        }

        // bandSpinnerData only starts the province request; the text fields are filled
        // independently of the region chain.
        bandSpinnerData();
        bandOtherData();
    }

    private void bandSpinnerData() {
        bandProvince();
    }

    private void bandProvince() {
        // Starts the region chain; GetProvinceListSubscriber continues it with bandCity.
        mGetProvinceListLogic.execute(new GetProvinceListSubscriber(this));
    }

    private class GetProvinceListSubscriber extends ShowLoadingSubscriber<List<ChannelAreaEntity>> {
        public GetProvinceListSubscriber(Context context) {
            super(context);
        }

        @Override
        public void onError1(Throwable throwable) {
            // A failed province load closes the screen, since neither cities nor districts can be
            // loaded without a province.
            showToastMessage("获取省数据失败，请重新打开该界面" + throwable.getMessage());
            finish();
        }

        @Override
        public void onNext1(List<ChannelAreaEntity> provinceList) {
            // Stored before building the names because getProvinceNameList and
            // selectServiceSaveProvince read the field, not the argument.
            mProvinceList = provinceList;

            List<String> provinceNameList = this.getProvinceNameList();
            SpinnerAdapter spinnerAdapter = new SpinnerAdapter(BarterMgrEditShopInfoActivity.this, provinceNameList);

            mProvince.setAdapter(spinnerAdapter);
            // The first province is the default, so the list must be non-empty because get(0) is
            // read here; selectServiceSaveProvince overrides it when a name matches the saved one.
            Logger.debug(LOG_TAG, "刚初始化选择第一个省：" + mProvinceList.get(0));
            mCurrectSelectProvinceItem = mProvinceList.get(0);

            // For example, if the saved province_name equals the name at index 3, the spinner
            // moves to 3 and mCurrectSelectProvinceItem becomes that element; with no match both
            // stay on index 0.
            selectServiceSaveProvince();

            // Continues the chain with the chosen province, so the city list belongs to the
            // preselected province.
            bandCity();
        }

        @Override
        public void onCompleted1() {
        }

        private List<String> getProvinceNameList() {
            List<String> result = new ArrayList<>();
            for (int i = 0; i < mProvinceList.size(); i++) {
                result.add(mProvinceList.get(i).getName());
            }
            return result;
        }

        public void selectServiceSaveProvince() {
            for (int i = 0; i < mProvinceList.size(); i++) {
                String transProviceName = mProvinceList.get(i).getName();
                // Matching uses exact name equality and the first match wins; a saved name that
                // differs in any character leaves the default in place.
                if (transProviceName.equals(mAccountStoreDetailEntity.province_name)) {
                    mProvince.setSelection(i);
                    Logger.debug(LOG_TAG, "找到了选择的省：" +  mProvinceList.get(i).getName());
                    mCurrectSelectProvinceItem = mProvinceList.get(i);
                    break;
                }
            }
        }
    }

    private void bandCity() {
        // Requires a province item to be chosen. An empty id shows a toast and stops here, which
        // also means the district load and bandListener never run.
        if (TextUtils.isEmpty(mCurrectSelectProvinceItem.getId())) {
            showToastMessage("选择的省分类异常");
            return;
        }

        // setParams is called on the shared logic right before execute so this request carries the
        // current province id.
        mCityListLogic.setParams(mCurrectSelectProvinceItem.getId());
        mCityListLogic.execute(new CityListSubscriber(this));
    }

    private class CityListSubscriber extends ShowLoadingSubscriber<ChannelCityEntity> {
       public CityListSubscriber(Context context) {
           super(context);
       }

        @Override
        public void onError1(Throwable throwable) {
            showToastMessage("获取市数据失败，请重新打开该界面" + throwable.getMessage());
            finish();
        }

        @Override
        public void onNext1(ChannelCityEntity cityList) {
            mCityList = cityList;

            List<String> cityNameList = this.getCityNameList();
            SpinnerAdapter spinnerAdapter = new SpinnerAdapter(BarterMgrEditShopInfoActivity.this, cityNameList);

            mCity.setAdapter(spinnerAdapter);
            // Same default-then-saved pattern as provinces: the first city, replaced on a
            // city_name match; getCities() must not be empty.
            Logger.debug(LOG_TAG, "刚初始化选择第一个市：" + mCityList.getCities().get(0));
            mCurrectSelectCityItem = mCityList.getCities().get(0);

            selectServiceSaveCity();

            // Loads districts for the final city choice, whether saved or default.
            bandArea();
        }

        @Override
        public void onCompleted1() {
        }

        private List<String> getCityNameList() {
            List<String> result = new ArrayList<>();
            for (int i = 0; i < mCityList.getCities().size(); i++) {
                result.add(mCityList.getCities().get(i).getName());
            }
            return result;
        }

        private void selectServiceSaveCity() {
            for (int i = 0; i < mCityList.getCities().size(); i++) {
                String transCiytName = mCityList.getCities().get(i).getName();
                if (transCiytName.equals(mAccountStoreDetailEntity.city_name)) {
                    mCity.setSelection(i);
                    Logger.debug(LOG_TAG, "找到了选择的市：" +  mCityList.getCities().get(i).getName());
                    mCurrectSelectCityItem = mCityList.getCities().get(i);
                    break;
                }
            }
        }
    }

    private void bandArea() {
        // An empty city id stops the chain here with a toast, so the spinners never get listeners.
        if (TextUtils.isEmpty(mCurrectSelectCityItem.getId())) {
            showToastMessage("选择的市分类异常");
            return;
        }

        mGetDistrictListLogic.setParams(mCurrectSelectCityItem.getId());
        mGetDistrictListLogic.execute(new GetDistrictListSubscriber(this));
    }

    private class GetDistrictListSubscriber extends ShowLoadingSubscriber<ChannelDistrictEntity> {
        public GetDistrictListSubscriber(Context context) {
            super(context);
        }

        @Override
        public void onError1(Throwable throwable) {
            showToastMessage("获取地区数据失败，请重新打开该界面" + throwable.getMessage());
            finish();
        }

        @Override
        public void onNext1(ChannelDistrictEntity areaList) {
            mAreaList = areaList;

            List<String> areaNameList = this.getAreaNameList();
            SpinnerAdapter spinnerAdapter = new SpinnerAdapter(BarterMgrEditShopInfoActivity.this, areaNameList);

            mArea.setAdapter(spinnerAdapter);
            Logger.debug(LOG_TAG, "刚初始化选择第一个区：" + mAreaList.getAreas().get(0));
            // Defaults to the first district, so the list must be non-empty; selectServiceSaveArea
            // then replaces it on an area_name match.
            mCurrectSelectDistrictItem = mAreaList.getAreas().get(0);

            selectServiceSaveArea();
            // Listeners are attached only after all three adapters and saved selections are set.
            // Callbacks that report the selections already recorded here skip the reload path.
            bandListener();
        }

        @Override
        public void onCompleted1() {
        }

        private List<String> getAreaNameList() {
            List<String> result = new ArrayList<>();
            for (int i = 0; i < mAreaList.getAreas().size(); i++) {
                result.add(mAreaList.getAreas().get(i).getName());
            }
            return result;
        }

        private void selectServiceSaveArea() {
            for (int i = 0; i < mAreaList.getAreas().size(); i++) {
                String transAreaName = mAreaList.getAreas().get(i).getName();
                if (transAreaName.equals(mAccountStoreDetailEntity.area_name)) {
                    Logger.debug(LOG_TAG, "找到了选择的区：" +  transAreaName);
                    mArea.setSelection(i);
                    mCurrectSelectDistrictItem = mAreaList.getAreas().get(i);
                    break;
                }
            }
        }
    }

    private void bandListener() {
        mProvince.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The position must index into the current province list; a null list or an
                // out-of-range position is ignored.
                if (mProvinceList == null || mProvinceList.size() <= position) {
                    Logger.info(LOG_TAG, "mMainCategories=null or mMainCategories size <= position");
                    return;
                } else {
                    // Compared by reference, which works because mCurrectSelectProvinceItem is
                    // always an element taken from mProvinceList itself.
                    if (mProvinceList.get(position) == mCurrectSelectProvinceItem) {
                        return;
                    }
                    mCurrectSelectProvinceItem = mProvinceList.get(position);
                    Logger.debug(LOG_TAG, "mCurrectSelectProvinceID=" + mCurrectSelectProvinceItem.getId()
                            + "," + "mCurrectSelectProvinceNane=" + mProvinceList.get(position).getName());

                    // Only the city list is reloaded here; mCurrectSelectCityItem keeps the old
                    // city until the city spinner reports a selection from the new list.
                    bandCity1();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        mCity.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (mCityList == null || mCityList.getCities().size() <= position) {
                    Logger.info(LOG_TAG, "mCityList=null or mCityList size <= position");
                    return;
                } else {
                    // After CityListSubscriber1 replaces the list, its elements are new objects,
                    // so any reported position differs from the stored item and the districts
                    // reload.
                    if (mCityList.getCities().get(position) == mCurrectSelectCityItem) {
                        return;
                    }
                    mCurrectSelectCityItem = mCityList.getCities().get(position);
                    Logger.debug(LOG_TAG, "mCurrectSelectCityID=" + mCurrectSelectCityItem.getId()
                            + "," + "mCurrectSelectCityNane=" + mCityList.getCities().get(position).getName());

                    bandArea1();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        mArea.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Districts have no level below them, so every in-range selection is recorded with
                // no reference check.
                if (mAreaList == null || mAreaList.getAreas().size() <= position) {
                    Logger.info(LOG_TAG, "mAreaList=null or mAreaList size <= position");
                    return;
                } else {
                    mCurrectSelectDistrictItem = mAreaList.getAreas().get(position);
                    Logger.debug(LOG_TAG, "mCurrectSelectAreaID=" + mCurrectSelectDistrictItem.getId()
                            + "," + "mCurrectSelectAreaNane=" + mAreaList.getAreas().get(position).getName());
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    private void bandCity1() {
        // Unlike bandCity there is no empty-id check here, and the result does not change
        // mCurrectSelectCityItem.
        mCityListLogic.setParams(mCurrectSelectProvinceItem.getId());
        mCityListLogic.execute(new CityListSubscriber1(this));
    }

    private class CityListSubscriber1 extends ShowLoadingSubscriber<ChannelCityEntity> {
        public CityListSubscriber1(Context context) {
            super(context);
        }

        @Override
        public void onError1(Throwable throwable) {
            showToastMessage("获取市数据失败，请重新打开该界面" + throwable.getMessage());
            finish();
        }

        @Override
        public void onNext1(ChannelCityEntity cityList) {
            mCityList = cityList;

            List<String> cityNameList = this.getCityNameList();
            SpinnerAdapter spinnerAdapter = new SpinnerAdapter(BarterMgrEditShopInfoActivity.this, cityNameList);

            // Only the adapter is replaced: no default or saved city is selected and no district
            // load starts here; that is left to the city listener.
            mCity.setAdapter(spinnerAdapter);
        }

        @Override
        public void onCompleted1() {
        }

        private List<String> getCityNameList() {
            List<String> result = new ArrayList<>();
            for (int i = 0; i < mCityList.getCities().size(); i++) {
                result.add(mCityList.getCities().get(i).getName());
            }
            return result;
        }
    }

    private void bandArea1() {
        // Reloads districts for a city the user picked.
        mGetDistrictListLogic.setParams(mCurrectSelectCityItem.getId());
        mGetDistrictListLogic.execute(new GetDistrictListSubscriber1(this));
    }

    private class GetDistrictListSubscriber1 extends ShowLoadingSubscriber<ChannelDistrictEntity> {
        public GetDistrictListSubscriber1(Context context) {
            super(context);
        }

        @Override
        public void onError1(Throwable throwable) {
            showToastMessage("获取地区数据失败，请重新打开该界面" + throwable.getMessage());
            finish();
        }

        @Override
        public void onNext1(ChannelDistrictEntity districtList) {
            mAreaList = districtList;

            List<String> areaNameList = this.getAreaNameList();
            SpinnerAdapter spinnerAdapter = new SpinnerAdapter(BarterMgrEditShopInfoActivity.this, areaNameList);

            // The new adapter is set without updating mCurrectSelectDistrictItem; that happens
            // when the district listener reports a position.
            mArea.setAdapter(spinnerAdapter);
        }

        @Override
        public void onCompleted1() {
        }

        private List<String> getAreaNameList() {
            List<String> result = new ArrayList<>();
            for (int i = 0; i < mAreaList.getAreas().size(); i++) {
                result.add(mAreaList.getAreas().get(i).getName());
            }
            return result;
        }
    }

    private void bandOtherData() {
        // Repeats the null guard from onCreate, so calling this without an entity does nothing.
        if (mAccountStoreDetailEntity == null) {
            return;
        }

        mShopName.setText(mAccountStoreDetailEntity.store_name);

        mDecAddress.setText(mAccountStoreDetailEntity.detail_address);
        mBusinessNumber.setText(mAccountStoreDetailEntity.business_license_info);

        mPeopleName.setText(mAccountStoreDetailEntity.contact_name);
        mPeopleCardID.setText(mAccountStoreDetailEntity.id_card);
        mPeoplePhone.setText(mAccountStoreDetailEntity.contact_phone);

        // Longitude and latitude are shown as given; the user edits them as free text and
        // clickNext sends them without checks.
        mJinDu.setText(mAccountStoreDetailEntity.longitude);
        mWeiDu.setText(mAccountStoreDetailEntity.latitude);
    }

    void clickSendSms() {
        sendSms();
    }

    private void sendSms() {
        // A new presenter is built on every click, and SmsCode is set as its view before the
        // request so the result callbacks have a target.
        mSmsCodePresenter = new SendSmsCodePresenter(ServiceComponent.sendSmsCodeLogic());
        mSmsCodePresenter.setView(new SmsCode());

        // Only emptiness is checked; the phone text is sent exactly as typed.
        if (checkPhone()) {
            mSmsCodePresenter.sendSmsByFillBarterShopInfo(mPeoplePhone.getText().toString());
        } else {
            showToastMessage(TAG_PHONE_NULL);
            return;
        }
    }

    private class SmsCode implements ISendSmsCodeView {
        @Override
        public void sendSmsCodeSuccess() {
            showToastMessage("发送短信成功");
            // The resend countdown starts only after a confirmed send and only when a timer is
            // present.
            if (mCanSendSmsTimer != null) {
                mCanSendSmsTimer.satrtTimer();
            }
        }

        @Override
        public void failed(String message) {
            // A failure shows the presenter's message and does not start the countdown, so the
            // user can retry at once.
            showToastMessage("发送短信失败：" + message);
        }
    }

    private boolean checkPhone() {
        return !TextUtils.isEmpty(mPeoplePhone.getText().toString());
    }

    void clickNext() {
        String shopName = mShopName.getText().toString();
        String peoplePhone = mPeoplePhone.getText().toString();
        String peopleName = mPeopleName.getText().toString();
        String peopleCardID = mPeopleCardID.getText().toString();
        String businessNumber = mBusinessNumber.getText().toString();

        // Region ids come from the current-selection items rather than from the spinners, so they
        // reflect the last loaded or user-picked entries; these items are set once the region
        // chain has run.
        String provinceID = mCurrectSelectProvinceItem.getId();
        String cityID = mCurrectSelectCityItem.getId();
        String areaID = mCurrectSelectDistrictItem.getId();
        String decAddress = mDecAddress.getText().toString();

        // Longitude, latitude and the SMS code are read but not passed to checkParams, so they are
        // submitted even when empty.
        String jinDu = mJinDu.getText().toString();
        String weiDu = mWeiDu.getText().toString();
        String smsInput = mSmsInput.getText().toString();

        // checkParams shows a toast for the first empty value and blocks the submission.
        if (!checkParams(shopName, peoplePhone, peopleName, peopleCardID, businessNumber, provinceID, cityID, areaID, decAddress)) {
            return;
        }

        // The submit logic receives all twelve values, including the unchecked coordinates and SMS
        // code.
        BarterProductMgrLogic.SubmitCommitStoreInfoLogic submitCommitStoreInfoLogic = CommonComponent.getSubmitCommitStoreInfoLogic();
        submitCommitStoreInfoLogic.setParamsBySet(shopName, peoplePhone, peopleName, peopleCardID,
                businessNumber, provinceID, cityID, areaID, decAddress,
                jinDu, weiDu, smsInput);
        submitCommitStoreInfoLogic.execute(new SubmitCommitStoreInfoResult(this));
    }

    private class SubmitCommitStoreInfoResult extends ShowLoadingSubscriber<Boolean> {
        public SubmitCommitStoreInfoResult(Context context) {
            super(context);
        }

        @Override
        public void onError1(Throwable throwable) {
            // Unlike the region loads, a failed submit only shows the error text and keeps the
            // screen open, so the user can correct the form and resubmit.
            showToastMessage(throwable.getMessage());
        }

        @Override
        public void onNext1(Boolean isOk) {
            // A false result shows nothing and leaves the screen open.
            if (isOk == true) {
                // Sets the shared refresh flag for the look-shop-info screen before showing the
                // success dialog, whose confirm button closes this screen.
                NeedRefData.setBarterMgrLookShopInfoActivityIsRefData(true);
                showDialogMessage("店铺基本信息修改成功！", BarterMgrFillShopInfoActivity.class.getName(), new SureOrQuitDialogFragment.ClickSureListener() {
                    @Override
                    public void clickSure() {
                        finish();
                    }
                }, false);
            }
        }
    }

    private boolean checkParams(String shopName, String pepoleName,  String peopleMobile, String idCard, String businessLicenseInfo,
                                String provinceID, String cityID, String areaID, String detailAddress ) {
        // Checks run in parameter order and stop at the first empty value, so only one message
        // shows per attempt; the method returns true only when all nine values are non-empty.
        if (TextUtils.isEmpty(shopName)) {
            showToastMessage("实体店名称不能为空");
            return false;
        }
        if (TextUtils.isEmpty(pepoleName)) {
            showToastMessage("联系人电话号码不能为空");
            return false;
        }
        if (TextUtils.isEmpty(peopleMobile)) {
            showToastMessage("联系人姓名不能为空");
            return false;
        }
        if (TextUtils.isEmpty(idCard)) {
            showToastMessage("联系人身份证号不能为空");
            return false;
        }
        if (TextUtils.isEmpty(businessLicenseInfo)) {
            showToastMessage("营业执照号码不能为空");
            return false;
        }
        // These three checks cover region ids taken from the loaded entities rather than from user
        // input.
        if (TextUtils.isEmpty(provinceID)) {
            showToastMessage("数据异常！，省为空");
            return false;
        }
        if (TextUtils.isEmpty(cityID)) {
            showToastMessage("数据异常！，市为空");
            return false;
        }
        if (TextUtils.isEmpty(areaID)) {
            showToastMessage("数据异常！，区为空");
            return false;
        }
        if (TextUtils.isEmpty(detailAddress)) {
            showToastMessage("详细地址不能为空");
            return false;
        }
        return true;
    }

    void back() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the resend countdown, if one exists, so it does not keep running after the screen
        // is gone.
        if (mCanSendSmsTimer != null) {
            mCanSendSmsTimer.stopTimer();
        }
    }
}
