/*
 * Shows a grid of hot cities and, when a city is tapped, opens one of two screens chosen by a
 * flag. onCreateView inflates the layout, keeps the grid and starts the hot-city logic with a
 * subscriber. That subscriber's onNext1 later builds the adapter and attaches it to the grid, so
 * the grid field must be set before the result arrives. The flag is read at tap time, so
 * setIsMyAroundListActivity can be called any time before a tap.
 */
package com.syravel.welifeshop.presentation.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalsalor.shop.R;
import com.syravel.welifeshop.component.CommonComponent;
import com.syravel.welifeshop.data.my_common.entity.MyAroundCityEntity;
import com.syravel.welifeshop.external.view.my.MyGridView;
import com.syravel.welifeshop.presentation.Navigator;
import com.syravel.welifeshop.presentation.ShowLoadingSubscriber;

import java.util.List;

import moon.android.util.logging.Logger;

public class MyAroundHotCityFragment extends BaseFragment {
    protected final static String LOG_TAG = "MyAroundHotCityFragment";

    private MyGridView myGridView;
    /**
     * False by default, which sends taps to the around screen rather than the around-list screen.
     */
    private boolean isMyAroundListActivity = false;

    public void setIsMyAroundListActivity(boolean isMyAroundListActivity) {
        this.isMyAroundListActivity = isMyAroundListActivity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.service_fragment_my_around_city_list_hot_city, container, false);
        myGridView = (MyGridView) view.findViewById(R.id.service_fragment_my_around_city_list_hot_city_girdview);
        // The request runs on every view creation, so a recreated view fetches the list again.
        CommonComponent.GetMyAroundHotCityLogic().execute(new AroundHotCityResult(getActivity()));
        return view;
    }

    /**
     * An inner class rather than a static one, so it reads the fragment's grid, flag and activity
     * when the result comes back.
     */
    private class AroundHotCityResult extends ShowLoadingSubscriber<List<MyAroundCityEntity>> {
        public AroundHotCityResult(Context context) {
            super(context);
        }

        @Override
        public void onError1(Throwable e) {
            showToastMessage(e.getMessage());
        }

        @Override
        public void onNext1(List<MyAroundCityEntity> myAroundCityEntities) {
            MyAroundHotCityAdapter myAroundHotCityAdapter = new MyAroundHotCityAdapter(getActivity(), myAroundCityEntities);

            myAroundHotCityAdapter.setMyAroundHotCityAdapterListener(new MyAroundHotCityAdapter.MyAroundHotCityAdapterListener() {
                @Override
                public void clickCityName(MyAroundCityEntity mAroundCityEntity) {
                    Logger.debug(LOG_TAG, "onclick item");
                    // Both targets get the tapped city's id and name; only the destination
                    // differs.
                    if (isMyAroundListActivity) {
                        new Navigator().navigateToMyAroundListActivity(getActivity(), mAroundCityEntity.id,mAroundCityEntity.name);
                    } else {
                        new Navigator().navigateToMyAroundActivity(getActivity(),mAroundCityEntity.id,mAroundCityEntity.name);
                    }
                }
            });
            myGridView.setAdapter(myAroundHotCityAdapter);
        }
    }
}
