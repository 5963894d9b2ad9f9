/*
 * Fills the product header with name, period number, total periods, participant count and a status
 * icon, and builds a looping image pager from the main image followed by the other images. Taps on
 * the image group or on a pager page open the owning shop's page from link_belong, or show a toast
 * when that value is empty. The entity must be set before onCreateView, since bandData reads it
 * straight away. The pager is stopped in onDestroyView.
 */
package com.syravel.welifeshop.presentation.view.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalsalor.shop.R;
import com.syravel.welifeshop.data.shop.entity.WinsBabyProductInfoEntity;
import com.syravel.welifeshop.external.loop_viewpager.LoopViewpagerManage;
import com.syravel.welifeshop.presentation.Navigator;
import com.syravel.welifeshop.util.constant.StringConstant;

import java.util.ArrayList;
import java.util.List;

public class WinsBabyProductInfoFragment extends BaseFragment {


    /**
     * The root is kept so that the helper methods can look up child views after inflation.
     */
    private View          mView;

    private TextView      mName;
    private TextView      mPeriods;
    private TextView      mTotal;
    private TextView      mTotalPeriods;
    private ImageView     mStatus;
    /**
     * Created in bandProductImageList and stopped in onDestroyView.
     */
    private LoopViewpagerManage mLoopViewpagerManage;

    private WinsBabyProductInfoEntity mWinsBabyProductInfoEntity;
    
    public void setWinsBabyProductInfoEntity(WinsBabyProductInfoEntity mWinsBabyProductInfoEntity) {
        this.mWinsBabyProductInfoEntity = mWinsBabyProductInfoEntity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.product_layout_wins_baby_product_info, container, false);

        mStatus    = (ImageView) mView.findViewById(R.id.product_layout_wins_baby_product_info_product_status);

        mName           = (TextView) mView.findViewById(R.id.product_layout_wins_baby_product_info_product_name);
        mPeriods        = (TextView) mView.findViewById(R.id.product_layout_wins_baby_product_info_product_periods);
        mTotal          = (TextView) mView.findViewById(R.id.product_layout_wins_baby_product_progress_total_people);
        mTotalPeriods   = (TextView) mView.findViewById(R.id.product_layout_wins_baby_product_info_product_total_periods);
        // The view fields are looked up first because bandData writes into them. The click setup
        // comes after the pager is added to the image group.
        bandData();
        clickProductImageGoShopMain();
        return mView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check covers a view destroyed before bandProductImageList had assigned the
        // pager.
        if (mLoopViewpagerManage != null) {
            mLoopViewpagerManage.stop();
        }
    }


    // 跳转至 商家首页
    private void clickProductImageGoShopMain() {
        // This is the same container that bandProductImageList fills with the pager. Its listener
        // and the pager's clickItem apply the same link_belong check.
        ViewGroup        mPurchase_image_group               = (ViewGroup) mView.findViewById(R.id.product_purchase_image_group);

        mPurchase_image_group.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // isEmpty is true for both null and "", and either one leads to a toast instead of
                // navigation.
                if(TextUtils.isEmpty(mWinsBabyProductInfoEntity.link_belong)){
                    showToastMessage(StringConstant.暂时没有所属店铺);
                    return;
                }

                Navigator   mNavigator    = new Navigator();
                mNavigator.navgateToShopInfo(getActivity(), mWinsBabyProductInfoEntity.link_belong);
            }
        });

    }

    private void bandData() {

        mName.setText(mWinsBabyProductInfoEntity.name);
        mPeriods.setText("期号："+mWinsBabyProductInfoEntity.curr_periods);
        mTotalPeriods.setText("共"+mWinsBabyProductInfoEntity.periods+"期");
        mTotal.setText(mWinsBabyProductInfoEntity.people_num);

        // The pager is built after the text fields are set, and changeStatus runs last.
        bandProductImageList();

        changeStatus();


    }





    private void bandProductImageList(){
        ViewGroup        mPurchase_image_group               = (ViewGroup) mView.findViewById(R.id.product_purchase_image_group);

        // Inserts the main image at index 0 of a copy of the entity's other_image list, so it
        // becomes the first page. The list must be non-null; the entity itself is not changed.
        List<String>  list = new ArrayList<>(mWinsBabyProductInfoEntity.other_image);
        // Example: with image a and other_image [b, c], the pager pages are [a, b, c].
        list.add(0, mWinsBabyProductInfoEntity.image);

        mLoopViewpagerManage = new LoopViewpagerManage(getActivity(), getProductImageListView(list));
        mLoopViewpagerManage.setLoopViewpagerListener(new LoopViewpagerManage.LoopViewpagerListener() {
            @Override
            public void clickItem(int position) {

                if(TextUtils.isEmpty(mWinsBabyProductInfoEntity.link_belong)){
                    showToastMessage(StringConstant.暂时没有所属店铺);
                    return;
                }

                Navigator   mNavigator    = new Navigator();
                mNavigator.navgateToShopInfo(getActivity(), mWinsBabyProductInfoEntity.link_belong);
            }
        });

        // The pager's view is added to the container and fills it in both width and height.
        mPurchase_image_group.addView(mLoopViewpagerManage.getContextView(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

    }

    private List<View> getProductImageListView(List<String> list) {
        // Copies the list element by element into a new list in the same order; initViewList then
        // makes one view per entry.
        List<String>  data                  = new ArrayList<>();
        for (int                   i = 0; i < list.size(); i++) {
            data.add(list.get(i));
        }

        List<View>    views = LoopViewpagerManage.initViewList(data, getActivity());
        return views;
    }

    private void changeStatus(){

        // Only the status "3" selects the ended icon, and any other value selects the ongoing
        // icon. A null status throws, because equals is called on it.
        if(mWinsBabyProductInfoEntity.status.equals("3")){
            mStatus.setImageResource(R.drawable.product_layout_wins_baby_main_context_nav2_left_list_item_end);
        }else{
            mStatus.setImageResource(R.drawable.product_layout_wins_baby_main_context_nav2_left_list_item_donging);
        }

    }

}
