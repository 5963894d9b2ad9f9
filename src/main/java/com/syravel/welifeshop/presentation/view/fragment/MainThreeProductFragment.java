/*
 * Shows three advertised products as images on the main page and opens a product's detail page
 * when its image is tapped. onCreateView binds the images, then requests the advertised list. The
 * subscriber keeps the list and loads the image URL of each of the first three items into the
 * matching view. onClick maps each image id to an index, and openProduct reads the product id at
 * that index from the kept list, so each image and its tap refer to the same item.
 */
package com.syravel.welifeshop.presentation.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.jalsalor.shop.R;
import com.syravel.welifeshop.component.ShopComponent;
import com.syravel.welifeshop.data.shop.entity.AdvertiseProductEntity;
import com.syravel.welifeshop.domain.shop.logic.GetAdvProductListLogic;
import com.syravel.welifeshop.external.view.ImageLoaderManager;
import com.syravel.welifeshop.presentation.Navigator;
import com.syravel.welifeshop.presentation.ShowLoadingSubscriber;

import java.util.List;

public class MainThreeProductFragment extends BaseFragment implements View.OnClickListener {

    ImageView mProduct1;
    ImageView mProduct2;
    ImageView mProduct3;
    private GetAdvProductListLogic mAdvProductListLogic;
    private View mView;
    private List<AdvertiseProductEntity> mAdvertiseProductEntities;

    public MainThreeProductFragment() {
        this.mAdvProductListLogic = ShopComponent.getAdvProductListLogic();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.shop_main_three_product, container, false);
        ButterKnife.bind(this, mView);
        // The code below reads indexes 0 to 2 of the result, for as many items as come back.
        mAdvProductListLogic.setParams(0, 3);
        mAdvProductListLogic.execute(new AdvProductSubscriber(getActivity()));
        return mView;
    }

    @Override
    public void onClick(View v) {
        // Each case reads the item whose index matches its image; a tap before that item is loaded
        // does nothing.
        switch (v.getId()) {
            case R.id.base_activity_mainpage_selling1:
                openProduct(0);
                break;
            case R.id.base_activity_mainpage_selling2:
                openProduct(1);
                break;
            case R.id.base_activity_mainpage_selling3:
                openProduct(2);
                break;
            default:
                break;
        }
    }

    private void openProduct(int index) {
        // Before any result the list is null. With 2 items, a tap on the third image gives index
        // 2, and 2 <= 2 returns without navigating.
        if (mAdvertiseProductEntities == null || mAdvertiseProductEntities.size() <= index) {
            return;
        }
        // Opens the detail page using the id of the product entity nested in the advertised item.
        new Navigator().navigateToProductInfo(getActivity(), mAdvertiseProductEntities.get(index).getProductEntity().getId());
    }

    private class AdvProductSubscriber extends ShowLoadingSubscriber<List<AdvertiseProductEntity>> {

        public AdvProductSubscriber(Context context) {
            super(context);
        }

        @Override public void onNext1(List<AdvertiseProductEntity> advertiseProductEntities) {
            // The list is stored before the images load, so taps use the same list the images came
            // from.
            mAdvertiseProductEntities = advertiseProductEntities;
            int count = advertiseProductEntities.size();
            // Each image loads only if its index exists. With 2 items, the third image keeps
            // whatever the layout shows.
            if (count > 0) {
                ImageLoaderManager.loaderFromUrl(advertiseProductEntities.get(0).getGoodsImageUrl(), mProduct1);
            }
            if (count > 1) {
                ImageLoaderManager.loaderFromUrl(advertiseProductEntities.get(1).getGoodsImageUrl(), mProduct2);
            }
            if (count > 2) {
                ImageLoaderManager.loaderFromUrl(advertiseProductEntities.get(2).getGoodsImageUrl(), mProduct3);
            }
        }

        @Override public void onCompleted1() {

        }

        /**
         * Errors are ignored; the list stays null, so every tap is a no-op.
         */
        @Override public void onError1(Throwable e) {

        }
    }
}
