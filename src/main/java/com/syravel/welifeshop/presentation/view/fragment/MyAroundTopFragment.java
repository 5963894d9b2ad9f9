/*
 * Builds the top bar of the around screen: a location label, a title that opens a shop-type popup,
 * and a search icon. onCreateView wires the three views and starts the terminal-type logic. When
 * the types arrive they are kept in mItems, the first name becomes the title, and the list is
 * passed to the host's listener. Picking a type in the popup sets the title and forwards that type
 * through the same listener. The city and type name can be set before or after the view exists,
 * since they are stored and applied in initViews.
 */
package com.syravel.welifeshop.presentation.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalsalor.shop.R;
import com.syravel.welifeshop.component.CommonComponent;
import com.syravel.welifeshop.data.my_common.entity.MyAroundTerminalTypeEntity;
import com.syravel.welifeshop.presentation.Navigator;
import com.syravel.welifeshop.presentation.ShowLoadingSubscriber;
import com.syravel.welifeshop.presentation.view.activity.service.common.MyAcoundShopTypePopuWindow;
import com.syravel.welifeshop.util.ErrorHandler;

import java.util.List;

public class MyAroundTopFragment extends BaseFragment {


    private TextView mLocation;
    private TextView mTitle;
    private ImageView mSerch;
    /**
     * Kept so that values set before onCreateView are applied once the views exist.
     */
    private String mCurrentCity;
    private String mCurrentTypeName;

    private MyAcoundShopTypePopuWindow mShopTypePopuWindow = new MyAcoundShopTypePopuWindow();
    /**
     * Null until the type list loads, and it stays null if loading fails; showPopuWindow checks
     * for this.
     */
    private List<MyAroundTerminalTypeEntity> mItems;
    private Boolean isMyAroundListActivity = false;

    public void setIsMyAroundListActivity(boolean isMyAroundListActivity) {
        this.isMyAroundListActivity = isMyAroundListActivity;
    }

    public interface MyAroundTopFragmentClickListener {
        void onClick(MyAroundTerminalTypeEntity data);

        void getTypeSuccess(List<MyAroundTerminalTypeEntity> mDatas);
    }

    /**
     * Optional host callback; both run methods skip it when it is null.
     */
    public MyAroundTopFragmentClickListener mListener;

    public void setMyAroundTopFragmentClickListener(MyAroundTopFragmentClickListener listener) {
        mListener = listener;
    }

    public void runOnClickListener(MyAroundTerminalTypeEntity item) {
        if (mListener != null) {
            mListener.onClick(item);
        }
    }

    public void runGetTypeSuccessListener(List<MyAroundTerminalTypeEntity> mDatas) {
        if (mListener != null) {
            mListener.getTypeSuccess(mDatas);
        }
    }


    public void setTitle(String cityName) {
        mCurrentCity = cityName;
        // mLocation is null before onCreateView, so at that point the value is only stored, and
        // initViews applies it later.
        if (mLocation != null) {
            mLocation.setText(mCurrentCity);
        }
    }

    public void setTitleByTypeName(String typeName) {
        mCurrentTypeName = typeName;
        if (mTitle != null) {
            mTitle.setText(mCurrentTypeName);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.service_layout_my_around_top, container, false);
        initViews(view);
        // The views are bound first because the result handler writes to mTitle.
        bandTypeData();
        return view;
    }

    private void initViews(View view) {
        mLocation = (TextView) view.findViewById(R.id.service_activity_my_around_location);
        mTitle = (TextView) view.findViewById(R.id.service_activity_my_around_title);
        mSerch = (ImageView) view.findViewById(R.id.service_activity_my_around_serch);
        mLocation.setOnClickListener(new MyOnclickListener());
        mTitle.setOnClickListener(new MyOnclickListener());
        mSerch.setOnClickListener(new MyOnclickListener());

        // Applies any city or type name given earlier; while none was given, the value is null and
        // the label shows no text.
        mLocation.setText(mCurrentCity);
        mTitle.setText(mCurrentTypeName);
    }

    private void bandTypeData() {
        CommonComponent.GetMyAroundTerminalTypeLogic().execute(new GetMyAroundTerminalTypeResult(getActivity()));
    }


    private void showPopuWindow() {
        // With no type list loaded there is nothing to show, so a toast asks the user to check the
        // network and reopen the screen.
        if (mItems == null) {
            showToastMessage("请检查网络是否可用，并重启该界面");
            return;
        }
        mShopTypePopuWindow.showViewByAtLocationParent(getActivity(), mItems);
        // A chosen type updates the title and is passed on to the host listener.
        mShopTypePopuWindow.setClassificationSortPopuWindowListener(new MyAcoundShopTypePopuWindow.MyAcoundShopTypePopuWindowListener() {
            @Override
            public void type(MyAroundTerminalTypeEntity item) {
                mTitle.setText(item.mName);
                runOnClickListener(item);
            }


        });
    }

    private class GetMyAroundTerminalTypeResult extends ShowLoadingSubscriber<List<MyAroundTerminalTypeEntity>> {
        public GetMyAroundTerminalTypeResult(Context context) {
            super(context);
        }

        @Override
        public void onError1(Throwable e) {
            ErrorHandler.toastShort(getActivity(),e.getMessage());
        }

        @Override
        public void onNext1(List<MyAroundTerminalTypeEntity> myAroundTerminalTypeEntities) {
            mItems = myAroundTerminalTypeEntities;
            // The first type is used as the default, so the list is expected to hold at least one
            // entry; this replaces any title set through setTitleByTypeName without changing
            // mCurrentTypeName.
            mTitle.setText(mItems.get(0).mName);
            runGetTypeSuccessListener(mItems);
        }
    }

    private class MyOnclickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // A single handler class serves all three views and branches on the clicked view's id;
            // a tap on the location passes the flag on to the city list screen.
            if (v.getId() == R.id.service_activity_my_around_location) {
                new Navigator().navigateToMyAroundMyAroundCityListActivity(getActivity(),isMyAroundListActivity);
            } else if (v.getId() == R.id.service_activity_my_around_title) {
                showPopuWindow();
            } else if (v.getId() == R.id.service_activity_my_around_serch) {
                new Navigator().navigateToMyAcoundCompanySerchActivity(getActivity());
            }
        }
    }

}
