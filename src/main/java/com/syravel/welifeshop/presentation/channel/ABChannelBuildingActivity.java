/*
 * Abstract base screen for channel building that shows a list of areas, a description line, an
 * optional application form, an applicant status panel and an optional product list. onCreate
 * inflates the layout, finds the views and wires the area click, then calls the subclass's
 * getChannelBuildingInfo, whose loading ends in setChannelInfo filling the list and description. A
 * row click hands that row's id and name to the subclass's getGotoActivity. The form exists only
 * after a subclass calls createShiXiangJiApplyObject or createNoShiXiangJiApplyObject, and that
 * choice also decides which logic submits it.
 */
package com.syravel.welifeshop.presentation.channel;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.jalsalor.shop.R;
import com.syravel.welifeshop.component.ChannelComponent;
import com.syravel.welifeshop.component.CommonComponent;
import com.syravel.welifeshop.data.shop.entity.ProductEntity;
import com.syravel.welifeshop.domain.common.logic.ChannelMgr;
import com.syravel.welifeshop.external.view.my.MyListView;
import com.syravel.welifeshop.presentation.Navigator;
import com.syravel.welifeshop.presentation.ShowLoadingSubscriber;
import com.syravel.welifeshop.presentation.view.activity.BaseTitleActivity;
import com.syravel.welifeshop.presentation.view.dialog.SureOrQuitDialogFragment;
import com.syravel.welifeshop.util.SplicingStringTool;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class ABChannelBuildingActivity extends BaseTitleActivity {

    private LinearLayout mDec;

    private MyListView      mListAddress;
    private TextView        mPeople;
    private ChannelBuildingInfo mBuildingInfo;

    /**
     * Passing true sets the description block to GONE so it takes no space, and false makes it
     * visible. mDec is found in initView, so call this only after super.onCreate.
     */
    protected void isGoneDec(boolean flag) {
        if (flag) {
            mDec.setVisibility(View.GONE);
        } else {
            mDec.setVisibility(View.VISIBLE);
        }
    }


    /**
     * The order matters here. initView must find mListAddress before setListener attaches to it,
     * and getChannelBuildingInfo runs last so the subclass's loading can reach the found views
     * when it calls setChannelInfo.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.additional_activity_channel_building);
        setTitleName("渠道建设");

        initView();
        setListener();

        getChannelBuildingInfo();

    }

    /**
     * Wraps the application form. init looks up its views in the activity layout, and apply reads
     * them on each press of the sure button.
     */
    private class Apply {
        private EditText    mApplyName;
        private EditText    mApplyPhone;
        private EditText    mApplyAddress;
        private EditText    mApplyNote;
        private EditText    mApplyPayPassword;
        private ViewGroup   mApplyGroup;
        private Button      mApplySure;


        /**
         * Refreshed from getLevel() and getArea_id() each time apply() runs.
         */
        private String		level;
        private String		area_id;



        /**
         * Uses the activity's findViewById, so it must run after setContentView in onCreate.
         */
        public void init(String level , String area_id){
            mApplyGroup = (ViewGroup) findViewById(R.id.additional_activity_channel_building_apply_group);
            mApplyName = (EditText) findViewById(R.id.additional_activity_channel_building_apply_name);
            mApplyPhone = (EditText) findViewById(R.id.additional_activity_channel_building_apply_phone);
            mApplyAddress = (EditText) findViewById(R.id.additional_activity_channel_building_apply_address);
            mApplyNote = (EditText) findViewById(R.id.additional_activity_channel_building_apply_note);
            mApplyPayPassword = (EditText) findViewById(R.id.additional_activity_channel_building_apply_password);
            mApplySure = (Button) findViewById(R.id.additional_activity_channel_building_apply_sure);

            mApplySure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    apply();
                }
            });




        }

        /**
         * Reads all five fields and stops if checkApplyParams rejects them, otherwise sends them
         * with the current level and area id. Both logics take the same argument order, with an
         * empty string in the sixth place. Both report through ApplyResult, which shows a loading
         * dialog while the request runs.
         */
        public void apply() {
            String name = mApplyName.getText().toString();
            String phone = mApplyPhone.getText().toString();
            String address = mApplyAddress.getText().toString();
            String note = mApplyNote.getText().toString();
            String password = mApplyPayPassword.getText().toString();

            if (!checkApplyParams(name, phone, address, note, password)) {
                return;
            }

            level = getLevel();
            area_id = getArea_id();

            // mIsShiXiangJi is set by whichever create method built this Apply. true submits
            // through ChannelApplyCityLogic, and false through ChannelTownVillageApplyLogic.
            if (mIsShiXiangJi) {
                ChannelMgr.ChannelApplyCityLogic logic = CommonComponent.ChannelApplyCityLogic();
                logic.setParams(name, phone, address,  level, area_id, "", password, note);
                logic.execute(new ApplyResult(ABChannelBuildingActivity.this));
            } else {
                ChannelMgr.ChannelTownVillageApplyLogic logic = CommonComponent
                        .ChannelTownVillageApplyLogic();
                logic.setParams(name, phone, address,  level, area_id, "", password, note);
                logic.execute(new ApplyResult(ABChannelBuildingActivity.this));
            }
        }

        /**
         * Checks the fields in order and stops at the first empty one, showing the same
         * incomplete-form toast whichever field it was. For example, name "A" with an empty phone
         * returns false without looking at address, note or password. TextUtils.isEmpty only
         * rejects zero-length text, so a field of spaces passes.
         */
        private boolean checkApplyParams(String name, String phone
                , String address, String note, String payPassword) {
            if (TextUtils.isEmpty(name)) {
                showToastMessage("资料未填写完整");
                return false;
            }

            if (TextUtils.isEmpty(phone)) {
                showToastMessage("资料未填写完整");
                return false;
            }

            if (TextUtils.isEmpty(address)) {
                showToastMessage("资料未填写完整");
                return false;
            }

            if (TextUtils.isEmpty(note)) {
                showToastMessage("资料未填写完整");
                return false;
            }

            if (TextUtils.isEmpty(payPassword)) {
                showToastMessage("资料未填写完整");
                return false;
            }

            return true;
        }

        /**
         * onNext1 runs while the loading dialog is still up, because ShowLoadingSubscriber
         * dismisses it only on completion or error.
         */
        private class ApplyResult extends ShowLoadingSubscriber<Boolean> {

            public ApplyResult(Context context) {
                super(context);
            }

            @Override
            public void onError1(Throwable e) {
                // Shows the throwable's message as a toast.
                showToastMessage(e.getMessage());
            }

            @Override
            public void onNext1(Boolean aBoolean) {

                // true shows a success dialog whose sure button finishes this screen. false shows
                // a failure dialog with a null listener, so finish is not called from it.
                if (aBoolean) {
                    showDialogMessage("申请成功", new SureOrQuitDialogFragment.ClickSureListener() {
                        @Override
                        public void clickSure() {
                            finish();
                        }
                    });
                } else {
                    showDialogMessage("申请失败", null);
                }

            }

        }
    }

    /**
     * Fills the applicant status panel from a status code. For "1" and "2" the detail views are
     * looked up and filled, though "1" keeps them hidden. "3" hides both the status text and the
     * details, and any other code leaves the panel as the layout has it.
     */
    private class People {
        private TextView mName;
        private TextView mPhone;
        private TextView mAddress;
        private TextView mNote;
        private TextView mStatus;
        private ViewGroup mApplyInfoGroup;
        LinearLayout mLayout;

        public People(String name, String phone, String address, String note, String status) {
            mStatus = (TextView) findViewById(
                    R.id.additional_activity_channel_building_people_status);
            mApplyInfoGroup = (ViewGroup) findViewById(
                    R.id.additional_activity_channel_building_show_apply_people_group);
            if (status.equals("1") || status.equals("2")) {
                if (status.equals("1")) {
                    mStatus.setText("该区域已经被会员锁定，待审核通过");
                    mApplyInfoGroup.setVisibility(View.GONE);
                } else if (status.equals("2")) {
                    mStatus.setText("审核已通过");
                    mApplyInfoGroup.setVisibility(View.VISIBLE);
                }


                mName = (TextView) findViewById(
                        R.id.additional_activity_channel_building_people_name);
                mPhone = (TextView) findViewById(
                        R.id.additional_activity_channel_building_people_phone);
                mAddress = (TextView) findViewById(
                        R.id.additional_activity_channel_building_people_address);
                mNote = (TextView) findViewById(
                        R.id.additional_activity_channel_building_people_note);

                mName.setText(name);
                mPhone.setText(phone);
                mAddress.setText(address);
                mNote.setText(note);
            } else if (status.equals("3")) {

                mApplyInfoGroup.setVisibility(View.GONE);
                mStatus.setVisibility(View.GONE);
            }
        }
    }

    /**
     * All five keys are read before People is built. If getString throws JSONException for a
     * missing key, no view has been changed yet.
     */
    public void initPeople(JSONObject object) throws JSONException {

        String status = object.getString("status");
        initPeople(
                object.getString("contact_person")
                , object.getString("contact_phone")
                , object.getString("service_address")
                , object.getString("note")
                , status);


    }

    /**
     * The People constructor does all the view work, and mPeople2 just keeps the instance.
     */
    protected void initPeople(String contact_person
            , String contact_phone
            , String service_address
            , String note
            , String status) {
        mPeople2 = new People(contact_person, contact_phone, service_address
                , note, status);
    }

    private People mPeople2;

    private void initView() {
        mListAddress = (MyListView) findViewById(R.id.additional_channel_building_listview);
        mPeople = (TextView) findViewById(R.id.additional_channel_building_dec_people);
        mDec = (LinearLayout) findViewById(R.id.additional_channel_building_dec);

    }

    /**
     * Keeps info for the row click handler and builds a new adapter only when there is at least
     * one city, so an empty result leaves the list as it was. The description is the people string
     * resource with name spliced in, and the province screen passes an empty name.
     */
    protected void setChannelInfo(ChannelBuildingInfo info, String name) {
        mBuildingInfo = info;
        if (info.mCities.size() > 0) {
            ChannelBuildCityAdapter adapter = new ChannelBuildCityAdapter(info, ABChannelBuildingActivity.this);
            mListAddress.setAdapter(adapter);
        }
        mPeople.setText(
                SplicingStringTool.SplicingString(R.string.additional_activity_channel_building_people,
                        name));
    }

    /**
     * position indexes mBuildingInfo.mCities directly. This works because ChannelBuildCityAdapter
     * shows that same list in the same order.
     */
    private void setListener() {
        mListAddress.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                getGotoActivity(
                        mBuildingInfo.mCities.get(position).mId,
                        mBuildingInfo.mCities.get(position).mName);
            }
        });
    }

    private Apply mApply;

    /**
     * Does nothing until one of the create apply-object methods has built mApply.
     */
    protected void setIsCanApply(boolean flag) {
        if (mApply == null) {
            return;
        }
        if (flag) {
            mApply.mApplyGroup.setVisibility(View.VISIBLE);
        } else {
            mApply.mApplyGroup.setVisibility(View.GONE);
        }
    }

    /**
     * Called at the end of onCreate. Implementations start loading and pass the result to
     * setChannelInfo.
     */
    protected abstract void getChannelBuildingInfo();

    /**
     * Receives the clicked row's mId and mName.
     */
    protected abstract void getGotoActivity(String cityId, String cityName);

    /**
     * The default level and area id are empty strings. apply() reads these at submit time, so
     * overrides take effect on each submission.
     */
    protected  String getLevel(){
        return "";
    };
    protected String getArea_id(){
        return "";
    };

    /**
     * Chooses which apply logic apply() uses and is set only by the two create methods.
     */
    private boolean mIsShiXiangJi;

    /**
     * Sets the flag before init. It must be called after setContentView because init looks up the
     * form views.
     */
    protected void createShiXiangJiApplyObject() {
        mApply = new Apply();
        mIsShiXiangJi = true;
        mApply.init(getLevel(),getArea_id());
    }

    protected void createNoShiXiangJiApplyObject() {
        mApply = new Apply();
        mIsShiXiangJi = false;
        mApply.init(getLevel(),getArea_id());
    }

    /**
     * Static, so the last loaded product list is shared by every instance of the subclasses and
     * outlives a closed screen. bandProductListData shows it at once before fetching a fresh one.
     */
    public static List<ProductEntity> mProductEntities;


    /**
     * Each call builds a new ProductList and sets the list's click listener and adapter again.
     */
    public void showProductList() {
        ProductList productList = new ProductList();
        productList.init();
    }

    private class ProductList {

        private ListView mProductList;


        public void init() {
            mProductList = (ListView) findViewById(
                    R.id.additional_activity_channel_building_product_list);
            mProductList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Reads the id from the static mProductEntities at click time. After onNext1
                    // that is the same list the adapter shows.
                    new Navigator().navigateToProductInfo(
                            ABChannelBuildingActivity.this,
                            mProductEntities.get(position).getId());
                }
            });
            bandProductListData();
        }

        /**
         * Shows the cached list right away when there is one, then requests a fresh list on every
         * call. onNext1 replaces both the cache and the adapter.
         */
        private void bandProductListData() {
            if (mProductEntities != null) {
                mProductList.setAdapter(new ProductAdapterList(mProductEntities));
            }
            ChannelComponent.getChannelProductListLogic()
                    .execute(new ChannelProductSubscriber(ABChannelBuildingActivity.this));
        }

        private class ChannelProductSubscriber extends ShowLoadingSubscriber<List<ProductEntity>> {

            public ChannelProductSubscriber(Context context) {
                super(context);
            }

            /**
             * Errors are dropped, so a cached list stays on screen, and ShowLoadingSubscriber
             * still dismisses the loading dialog.
             */
            @Override
            public void onError1(Throwable e) {

            }

            @Override
            public void onNext1(List<ProductEntity> productList) {
                mProductEntities = productList;
                mProductList.setAdapter(new ProductAdapterList(productList));
            }
        }

        /**
         * Binds each ProductEntity to a row with its name and, for the first four rows, a picture
         * from mImageList.
         */
        private class ProductAdapterList extends BaseAdapter {

            private List<ProductEntity> mProductLists;

            private Integer[] mImageList = {
                    R.drawable.additional_activity_channel_building_product_list_item_1
                    , R.drawable.additional_activity_channel_building_product_list_item_2
                    , R.drawable.additional_activity_channel_building_product_list_item_3
                    , R.drawable.additional_activity_channel_building_product_list_item_4
            };

            public ProductAdapterList(List<ProductEntity> list) {

                mProductLists = list;
            }

            @Override
            public int getCount() {
                return mProductLists.size();
            }

            @Override
            public Object getItem(int position) {
                return null;
            }

            @Override
            public long getItemId(int position) {
                return 0;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ProductEntity entity = mProductLists.get(position);

                // View holder: a row is inflated and its children looked up only when there is no
                // recycled view, and the holder is then kept in the tag.
                if (convertView == null) {
                    convertView = LayoutInflater.from(ABChannelBuildingActivity.this).inflate(
                            R.layout.additional_activity_channel_building_product_list_item,
                            null);
                    HoldView holder = new HoldView();
                    holder.txtMenuItem
                            = (TextView) convertView.findViewById(
                            R.id.additional_activity_channel_building_product_list_item_name);
                    holder.mImage
                            = (ImageView) convertView.findViewById(
                            R.id.additional_activity_channel_building_product_list_item_image);
                    convertView.setTag(holder);
                }

                // A recycled row may still carry an earlier row's text and picture, so both are
                // set on every call.
                HoldView holder = (HoldView) convertView.getTag();
                holder.txtMenuItem.setText(entity.getName());

                // Only rows 0 to 3 set a picture from mImageList. From the fifth row on, the image
                // view is cleared.
                if (position < 4) {
                    holder.mImage.setImageResource(mImageList[position]);
                } else {
                    holder.mImage.setImageDrawable(null);
                }
                return convertView;
            }

            private class HoldView {
                TextView txtMenuItem;
                ImageView mImage;
            }
        }
    }
}
