/*
 * Shows the details of one nearby company or terminal, passed as a serialized item in the intent,
 * along with a Baidu map centred on its coordinates. onCreate reads the item; if it is missing,
 * onCreate shows a toast and returns before any view is bound. bindViews fills in the text fields,
 * shows the go-to-shop button only when company_id is non-empty, and wires the zoom buttons to
 * BaiDuMapTool. createAndAddMap builds the MapView only when both coordinates are present. The
 * lifecycle overrides forward to the MapView only when it exists, so they also work on the paths
 * where no map was created.
 */
package com.syravel.welifeshop.presentation.view.activity.service;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mapapi.map.MapView;
import com.jalsalor.shop.R;
import com.syravel.welifeshop.data.my_common.entity.MyAroundTerminalListEntity.MyAroundTerminalListItem;
import com.syravel.welifeshop.domain.util.BaiDuMapTool;
import com.syravel.welifeshop.presentation.Navigator;
import com.syravel.welifeshop.presentation.view.activity.BaseTitleActivity;

/*****
 * 公司详情页
 */
public class MyAroundCompanyInfoActivity extends BaseTitleActivity {
    private RelativeLayout mMapContext;
    private TextView mCompanyName,mCompanyPhone,mCompanyAddress;
    private TextView mDistance;
    private Button mGotoShop;
    private ImageView mMinu, mAdd;

    private MapView mMapView;
    /**
     * Creates and zooms the map; mMapView is whatever its initMap returns, and the zoom buttons
     * act on it through this tool.
     */
    private BaiDuMapTool mBaiDuMapTool =  new BaiDuMapTool();

    private MyAroundTerminalListItem mItem;

    public static Intent getCallingIntent(Context context, MyAroundTerminalListItem item) {
        Intent intent = new Intent(context, MyAroundCompanyInfoActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("MyAroundTerminalListItem", item);
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.service_activity_my_around_company_info);
        setTitleName("公司详情");

        // The key must match the one used in getCallingIntent, otherwise the item reads as null.
        mItem = (MyAroundTerminalListItem) getIntent().getSerializableExtra("MyAroundTerminalListItem");
        if (mItem == null) {
            showToastMessage("请检查网络是否可用，并重启该界面");
            // Returning here leaves mMapView null and the views unbound, so the lifecycle
            // overrides skip the map calls.
            return;
        }

        bindViews();
        createAndAddMap();
    }

    private void bindViews() {
        mMapContext = (RelativeLayout) findViewById(R.id.service_activity_my_around_company_info_map_context);
        mCompanyName = (TextView) findViewById(R.id.service_activity_my_around_company_info_name);
        mCompanyPhone = (TextView) findViewById(R.id.service_activity_my_around_company_info_phone);
        mCompanyAddress = (TextView) findViewById(R.id.service_activity_my_around_company_info_address);
        mDistance = (TextView) findViewById(R.id.service_activity_my_around_company_info_distance);
        mGotoShop = (Button) findViewById(R.id.service_activity_my_around_company_go_to_shop);

        mMinu = (ImageView) findViewById(R.id.service_activity_my_around_minu);
        mAdd = (ImageView) findViewById(R.id.service_activity_my_around_add);

        mCompanyName.setText(mItem.title);
        mCompanyPhone.setText(mItem.phone);
        mCompanyAddress.setText(mItem.address);
        mDistance.setText(mItem.distance);

        //店铺ID为空时，不显示进入店铺按钮
        checkIsCanGotoShopInfo();

        //店铺详情
        mGotoShop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The shop page is opened with company_id, which checkIsCanGotoShopInfo has
                // already required to be non-empty for the button to be visible.
                if (mItem == null) return;
                new Navigator().navgateToShopInfo(MyAroundCompanyInfoActivity.this, mItem.company_id);
            }
        });

        //地图缩小
        mMinu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mBaiDuMapTool != null) {
                    mBaiDuMapTool.minuMap();
                }
            }
        });

        //地图放大
        mAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mBaiDuMapTool != null) {
                    mBaiDuMapTool.addMap();
                }
            }
        });
    }

    /**
     * 借店铺ID 是否为空来判断 进入店铺按钮是否显示
     */
    private void checkIsCanGotoShopInfo() {
        // TextUtils.isEmpty treats both null and "" as empty, so either value hides the button.
        if (TextUtils.isEmpty(mItem.company_id)) {
            mGotoShop.setVisibility(View.GONE);
        } else {
            mGotoShop.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 创建地图并且添加到界面上
     */
    private void createAndAddMap() {
        // Both strings must be non-empty; if either is empty, the map container is left empty and
        // mMapView stays null.
        if (TextUtils.isEmpty(mItem.latitude) || TextUtils.isEmpty(mItem.longitude)) {
            showToastMessage("此公司还没有地图坐标哦");
            return;
        }

        // Latitude is passed before longitude, along with the activity and a drawable resource;
        // initMap returns the view that is added below.
        mMapView = mBaiDuMapTool.initMap(Double.valueOf(mItem.latitude), Double.valueOf(mItem.longitude), this, R.drawable.service_activity_my_around_company_info_location);
        // The zoom is set after initMap so that it applies to the map that was just created.
        mBaiDuMapTool.setMapZoom(18);
        // The map fills its RelativeLayout container, which stays empty when no coordinates exist.
        mMapContext.addView(mMapView, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mMapView != null) {
            mMapView.onResume();
        }
    }

    @Override
    protected void onPause() {
        // The map is paused before super.onPause, mirroring onResume, where it resumes after
        // super.
        if (mMapView != null) {
            mMapView.onPause();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (mMapView != null) {
            // The field is nulled after destroy so that no later callback reaches a destroyed map.
            mMapView.onDestroy();
            mMapView = null;
        }
        super.onDestroy();
    }
}
