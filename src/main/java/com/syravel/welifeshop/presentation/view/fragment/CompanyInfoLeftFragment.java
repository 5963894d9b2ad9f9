/*
 * Shows a shop's slide images in a LooperViewM banner above a pull list of that shop's products.
 * setShopInfo supplies the shop entity and id. onCreateView turns the slides into image strings,
 * starts the banner and requests the first page. Each pull from the end requests the next page
 * through GetProductByCompanyLogic; results are appended to mDatas, which the adapter was built
 * on, and then notifyDataSetChanged runs. The banner started in onCreateView is stopped in
 * onDestroyView.
 */
package com.syravel.welifeshop.presentation.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.jalsalor.shop.R;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.syravel.welifeshop.component.ShopComponent;
import com.syravel.welifeshop.data.shop.entity.ProductEntity;
import com.syravel.welifeshop.data.shop.entity.ShopInfoEntity;
import com.syravel.welifeshop.domain.shop.logic.GetProductByCompanyLogic;
import com.syravel.welifeshop.presentation.DefaultSubscriber;
import com.syravel.welifeshop.presentation.view.adapter.CompanyInfoLeftAdapter;
import com.syravel.welifeshop.util.LooperViewM;

import java.util.ArrayList;
import java.util.List;

/**
 * 店铺首页：店铺轮播图和店铺商品（company.product），上拉加载下一页。
 */
public class CompanyInfoLeftFragment extends BaseFragment {

    private ShopInfoEntity mShopInfoEntity;
    private String mShopID;
    private PullToRefreshListView mListView;
    private CompanyInfoLeftAdapter mAdapter;
    private LooperViewM mLooperViewM;
    private List<ProductEntity> mDatas = new ArrayList<>();
    /**
     * One logic instance is kept for the fragment and given new parameters before each execute.
     */
    private GetProductByCompanyLogic mLogic = ShopComponent.getProductByCompanyLogic();

    /**
     * Call before the fragment is added; onCreateView reads both.
     */
    public void setShopInfo(ShopInfoEntity shopInfoEntity, String shopID) {
        mShopInfoEntity = shopInfoEntity;
        mShopID = shopID;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.shop_company_info_left, container, false);
        List<String> images = new ArrayList<>();
        // Without slides the image list stays empty; otherwise each slide contributes its image
        // string, in slide order.
        if (mShopInfoEntity.mSlides != null) {
            for (ShopInfoEntity.Slides slides : mShopInfoEntity.mSlides) {
                images.add(slides.image);
            }
        }
        mLooperViewM = new LooperViewM(images, getActivity(), (ViewGroup) view.findViewById(R.id.shop_company_info_left_looper_group));
        mLooperViewM.looper();

        mListView = (PullToRefreshListView) view.findViewById(R.id.shop_company_info_left_list);
        mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        mListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                bandData();
            }
        });
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The pull list puts a header row before the products.
                getNavigator().navigateToProductInfo(getActivity(), mDatas.get(position - 1).getId());
            }
        });
        mAdapter = new CompanyInfoLeftAdapter(getActivity(), mDatas);
        mListView.setAdapter(mAdapter);
        bandData();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Each view creation builds and starts a new banner, so it is stopped together with the
        // view it belongs to.
        mLooperViewM.stop();
    }

    /**
     * The offset is the count already shown, 10 at a time.
     */
    private void bandData() {
        // mShopID comes from setShopInfo, so it is null if that was never called. With 10 products
        // held, the next page starts at offset 10.
        mLogic.setParams(mShopID, mDatas.size(), 10);
        mLogic.execute(new GetProductByCompanySubscriber());
    }

    private class GetProductByCompanySubscriber extends DefaultSubscriber<List<ProductEntity>> {

        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
            // A failed page adds nothing, so the next pull asks for the same offset again.
            mListView.onRefreshComplete();
            showToastMessage(e.getMessage());
        }

        @Override
        public void onNext(List<ProductEntity> list) {
            mListView.onRefreshComplete();
            // An empty page leaves mDatas unchanged. Pulling stays enabled, since the mode is
            // never changed after setup.
            mDatas.addAll(list);
            mAdapter.notifyDataSetChanged();
        }
    }
}
