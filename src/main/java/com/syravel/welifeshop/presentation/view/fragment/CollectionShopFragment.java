/*
 * Pages collected shops from the server into mDatas, starting each request at the count already
 * held, and shows them through one CollectionShopAdapter created with the view. The first view
 * creation and each pull from the end fetch the next page and append it. Removal is requested from
 * an adapter row through removeCollection. After a successful removal, or when NeedRefData reports
 * a refresh on resume, refData empties the list and loads again from offset 0.
 */
package com.syravel.welifeshop.presentation.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.jalsalor.shop.R;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.syravel.welifeshop.component.ShopComponent;
import com.syravel.welifeshop.data.shop.entity.CollectionShopEntity;
import com.syravel.welifeshop.domain.shop.logic.GetCollectionShopLogic;
import com.syravel.welifeshop.presentation.DefaultSubscriber;
import com.syravel.welifeshop.presentation.presenter.CollectionRemovePresenter;
import com.syravel.welifeshop.presentation.view.ICollectionRemoveView;
import com.syravel.welifeshop.presentation.view.IGetCollectionShopListView;
import com.syravel.welifeshop.presentation.view.adapter.CollectionShopAdapter;
import com.syravel.welifeshop.util.NeedRefData;

import java.util.ArrayList;
import java.util.List;

/**
 * 收藏的店铺列表，上拉加载下一页；删除一个收藏后从头重新加载。
 */
public class CollectionShopFragment extends BaseFragment implements IGetCollectionShopListView,
        ICollectionRemoveView, CollectionShopAdapter.ICollectionShopAdapterListener {

    private PullToRefreshListView mListView;
    private View mNoData;
    /**
     * Handed to the adapter once and afterwards only changed in place (addAll, clear), each time
     * followed by notifyDataSetChanged; it is never reassigned.
     */
    private List<CollectionShopEntity> mDatas = new ArrayList<>();
    private CollectionShopAdapter mAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.shop_layout_collection_shop, container, false);
        mNoData = view.findViewById(R.id.shop_layout_collection_shop_no_data);
        mListView = (PullToRefreshListView) view.findViewById(R.id.shop_layout_collection_shop_list);
        mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        mListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                bandData();
            }
        });
        mAdapter = new CollectionShopAdapter(mDatas, getActivity());
        mAdapter.setListener(this);
        mListView.setAdapter(mAdapter);
        bandData();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (NeedRefData.getCollectionShopFragmentIsRefData()) {
            refData();
        }
    }

    private void refData() {
        // Clearing before bandData makes the request start at offset 0, and the notify shows the
        // empty list while the request runs.
        mDatas.clear();
        mAdapter.notifyDataSetChanged();
        bandData();
    }

    /**
     * The offset is the count already shown, 10 at a time.
     */
    private void bandData() {
        GetCollectionShopLogic logic = ShopComponent.getCollectionShopLogic();
        logic.params(mDatas.size(), 10);
        logic.execute(new DefaultSubscriber<List<CollectionShopEntity>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                getCollectionShopListFailed(e.getMessage());
            }

            @Override
            public void onNext(List<CollectionShopEntity> list) {
                getCollectionShopListSuccess(list);
            }
        });
    }

    @Override
    public void getCollectionShopListSuccess(List<CollectionShopEntity> list) {
        mListView.onRefreshComplete();
        mDatas.addAll(list);
        // The no-data view appears only when nothing at all is loaded; an empty later page keeps
        // the earlier rows visible.
        mNoData.setVisibility(mDatas.size() == 0 ? View.VISIBLE : View.GONE);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void getCollectionShopListFailed(String smg) {
        // A failed page adds nothing and keeps the offset, so the next pull asks for the same
        // page.
        mListView.onRefreshComplete();
        showToastMessage(smg);
    }

    @Override
    public void removeCollection(String collectionId) {
        // A presenter is made for each removal and given this fragment as its
        // ICollectionRemoveView, whose two methods below handle the outcome.
        CollectionRemovePresenter presenter = new CollectionRemovePresenter(ShopComponent.collectionRemoveLogic());
        presenter.setView(this, getActivity());
        presenter.collectionRemove(collectionId);
    }

    @Override
    public void collectionRemoveSuccess() {
        showToastMessage("取消成功");
        // Reloading from offset 0 rebuilds the list without the removed shop. Appending from the
        // old count could skip a shop: after one of 20 shown shops is removed, the old 21st moves
        // to offset 19.
        refData();
    }

    @Override
    public void collectionRemoveFailed(String msg) {
        showToastMessage(msg);
    }
}
