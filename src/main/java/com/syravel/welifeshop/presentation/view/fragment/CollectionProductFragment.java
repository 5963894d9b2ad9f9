/*
 * Shows the user's collected products in a swipeable list that loads more rows on pull, with an
 * edit mode for selecting and removing several at once. Loading starts only after a network
 * voucher-mode check calls back. Results arrive through GetCollectionProductListSuccess or Failed,
 * which resize the shared show/select state in CollectionProductSelectDataManager to the row
 * count. Removal, by a row's own callback or by the bottom bar for all selected rows, goes through
 * a confirm dialog and a CollectionRemovePresenter. On success the list presenter and adapter are
 * replaced and the list is loaded again, and the host activity switches edit mode through
 * updateUI.
 */
package com.syravel.welifeshop.presentation.view.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;

import com.jalsalor.shop.R;
import com.syravel.welifeshop.component.ShopComponent;
import com.syravel.welifeshop.data.shop.entity.CollectionProductEntity;
import com.syravel.welifeshop.external.tool.DialogTool;
import com.syravel.welifeshop.external.view.pull.general.PullableScrollViewManager;
import com.syravel.welifeshop.external.view.swipelistview.SwipeListView;
import com.syravel.welifeshop.presentation.presenter.CollectionRemovePresenter;
import com.syravel.welifeshop.presentation.presenter.GetCollectionProductListPresenter;
import com.syravel.welifeshop.presentation.view.ICollectionRemoveView;
import com.syravel.welifeshop.presentation.view.IGetCollectionProductListView;
import com.syravel.welifeshop.presentation.view.activity.shop.CollectionActivity;
import com.syravel.welifeshop.presentation.view.activity.shop.common.CollectionProductSelectDataManager;
import com.syravel.welifeshop.presentation.view.adapter.CollectionProductAdapter;
import com.syravel.welifeshop.util.NeedRefData;
import com.syravel.welifeshop.util.NetCheckIsShowVoucherModeView;

import java.util.List;

public class CollectionProductFragment extends BaseFragment implements IGetCollectionProductListView, ICollectionRemoveView, View.OnClickListener {


    /**
     * This is replaced with a new instance after each successful removal, so loading starts again
     * with a fresh presenter.
     */
    private GetCollectionProductListPresenter mGetProductPresenter;

    private PullableScrollViewManager mPullableScrollViewManager;
    private SwipeListView mSwipeListView;
    private View mNoData;

    private CollectionProductAdapter mAdapter;

    /**
     * The bottom bar holds the select-all box and the remove button and is shown only in edit
     * mode.
     */
    private View bottom;

    /**
     * The dialog is kept here so that the cancel button and collectionRemoveSuccess can dismiss
     * it.
     */
    private Dialog mDialog;


    public CollectionProductFragment() {
        mGetProductPresenter = new GetCollectionProductListPresenter(ShopComponent.getCollectionProductLogic());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.shop_layout_collection_product, container, false);
        NeedRefData.getCollectionProductFragmentIsRefData();
        mNoData = view.findViewById(R.id.shop_layout_collection_product_no_data);

        CheckBox checkBox = (CheckBox) view.findViewById(R.id.shop_layout_collection_product_all_check);
        Button bt = (Button) view.findViewById(R.id.shop_layout_collection_product_Quit);
        checkBox.setOnClickListener(this);
        bt.setOnClickListener(this);

        bottom = view.findViewById(R.id.shop_layout_collection_product_bottom);

        // The pull-wrapped list built by getContextView is inserted into this container.
        ViewGroup mContex = (ViewGroup) view.findViewById(R.id.shop_layout_collection_product_context);
        mContex.addView(getContextView());

        // The fetch finishes asynchronously, and the adapter is created when the first result
        // arrives.
        bandData();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // When the refresh flag is set, the presenter is reset and mAdapter is cleared, so the
        // next result builds a new adapter and sets it on the list.
        if(NeedRefData.getCollectionProductFragmentIsRefData()){
            mGetProductPresenter.initData();
            mAdapter = null;
            bandData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The show/select state lives on class-level objects of the manager, so it is cleared here
        // to keep it from outliving this view.
        CollectionProductSelectDataManager.CheckIsShow.clear();
        CollectionProductSelectDataManager.CheckIsSelect.clear();
    }

    public void updateUI(Boolean isEdl){
        // Before the first result there is no list to switch, so mode changes are ignored.
        if(mAdapter == null){
            return;
        }
        // Edit mode shows a check box on every row and turns off load-more so rows do not change
        // while the user selects; leaving edit mode restores both.
        if(isEdl){
            bottom.setVisibility(View.VISIBLE);
            CollectionProductSelectDataManager.CheckIsShow.allIsShow(true);
            mAdapter.notifyDataSetChanged();
            mPullableScrollViewManager.setIsMore(false);
        }else{
            bottom.setVisibility(View.GONE);
            CollectionProductSelectDataManager.CheckIsShow.allIsShow(false);
            mAdapter.notifyDataSetChanged();
            mPullableScrollViewManager.setIsMore(true);
        }
    }

    /**
     * id is either a single product id or several ids joined with "-" by allQuitCollection.
     */
    private void removeProduct(final String id){
        String message = "是否删除";
        mDialog = DialogTool.getNorDialog(getActivity(), "提示", message, new DialogTool.onMyClickListener() {
            @Override
            public void onClickSure() {
                // A new remove presenter, with this fragment as its view, is made for each
                // confirmation, so the outcome comes back through collectionRemoveSuccess or
                // collectionRemoveFailed.
                CollectionRemovePresenter p = new CollectionRemovePresenter(ShopComponent.collectionRemoveLogic());
                p.setView(CollectionProductFragment.this, getActivity());
                p.collectionRemove(id);
            }

            @Override
            public void onClickQuit() {
                mDialog.dismiss();
            }
        });
    }

    private View getContextView(){
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.shop_layout_collection_product_swipelist, null);
        mSwipeListView = (SwipeListView) view.findViewById(R.id.shop_layout_collection_product_list_listview);
        mPullableScrollViewManager = new PullableScrollViewManager(getActivity());
        mPullableScrollViewManager.addView(view);
        // Pull-to-refresh is turned off, so ref stays empty and only pulling for more loads data.
        mPullableScrollViewManager.setIsRef(false);
        mPullableScrollViewManager.setPullListerner(new PullableScrollViewManager.onPullListener() {
            @Override
            public void ref() {

            }

            @Override
            public void more() {
                // Each pull for more asks the presenter to load again; the outcome reaches
                // GetCollectionProductListSuccess or Failed, and both end the pull through
                // completeMore.
                mGetProductPresenter.getCollectionProduct();
            }
        });
        initSwipeListView();
        return mPullableScrollViewManager.getView();
    }

    private void bandData() {
        // The presenter is bound and the first fetch made only inside this callback, after the
        // voucher-mode check finishes.
        new NetCheckIsShowVoucherModeView().netCheckIsShow(new NetCheckIsShowVoucherModeView.GetIsShowVoucherMode() {
            @Override
            public void reslut() {
                bandDataAfterChenkVoucher();
            }
        });
    }

    private void bandDataAfterChenkVoucher(){
        mGetProductPresenter.setView(this, getActivity());
        mGetProductPresenter.getCollectionProduct();
    }

    private void initSwipeListView(){
        int width = getActivity().getResources().getDisplayMetrics().widthPixels;
        // Swipe offsets are the width divided by 1.3; a screen 1080 px wide gives about 831 px on
        // each side.
        mSwipeListView.setOffsetLeft(width * 1 / 1.3f);
        mSwipeListView.setOffsetRight(width * 1 / 1.3f);
        mSwipeListView.setAnimationTime(30);
        mSwipeListView.setSwipeOpenOnLongPress(false);
    }

    @Override
    public void GetCollectionProductListSuccess(List<CollectionProductEntity> data) {
        if(data.size() == 0){
            mNoData.setVisibility(View.VISIBLE);
        }else{
            mNoData.setVisibility(View.GONE);
        }
        // Both per-row lists are resized to the new row count on every load, which drops earlier
        // check and selection state.
        CollectionProductSelectDataManager.CheckIsShow.init(data.size());
        CollectionProductSelectDataManager.CheckIsSelect.init(data.size());

        // Ends any load-more in progress as a success.
        mPullableScrollViewManager.completeMore(true);
        // The first result builds the adapter with the remove callback, and later results only
        // notify it. A new list reaches the screen only when mAdapter was set to null beforehand,
        // as onResume and collectionRemoveSuccess do.
        if (mAdapter == null) {
            mAdapter = new CollectionProductAdapter(getActivity(), data);
            mAdapter.setCollectionProductAdapterListener(new CollectionProductAdapter.CollectionProductAdapterListener() {
                @Override
                public void remove(String id) {
                    removeProduct(id);
                }
            });
            mSwipeListView.setAdapter(mAdapter);
        } else {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void GetCollectionProductListFailed(String errorMsg) {
        mPullableScrollViewManager.completeMore(false);
        showToastMessage(errorMsg);
    }

    @Override
    public void collectionRemoveSuccess() {
        // This cast assumes the host is a CollectionActivity; any other host makes it throw
        // ClassCastException.
        CollectionActivity c=(CollectionActivity)getActivity();
        c.setRigth();
        // Leaves edit mode before reloading, so the bottom bar hides and load-more is turned back
        // on.
        updateUI(false);
        mDialog.dismiss();
        showToastMessage("取消成功");
        // A fresh presenter and a null adapter force a full reload that builds a new adapter.
        mGetProductPresenter = new GetCollectionProductListPresenter(ShopComponent.getCollectionProductLogic());
        mAdapter = null;
        bandData();
    }

    @Override
    public void collectionRemoveFailed(String errorMsg) {
        showToastMessage(errorMsg);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.shop_layout_collection_product_all_check: {
                // The box is disabled while every selection is updated and then enabled again;
                // isChecked already holds the state after this click.
                v.setEnabled(false);
                allCheck(((CheckBox) v).isChecked());
                v.setEnabled(true);
            }
            break;
            case R.id.shop_layout_collection_product_Quit: {
                allQuitCollection();
            }
            break;
        }
    }

    private void allQuitCollection() {
        if(mAdapter == null){
            return;
        }
        // Only rows marked selected in the shared manager are taken from the adapter's current
        // list.
        List<CollectionProductEntity> data = CollectionProductSelectDataManager.CheckIsSelect.getSelectItem(mAdapter.getCollectionProduct());
        // selected ids are joined with "-"
        StringBuffer mStringBuffer = new StringBuffer();
        // Example: selected ids 12 and 15 become "12-15".
        for(int i = 0; i < data.size(); i++){
            CollectionProductEntity e = data.get(i);
            if(i == 0){
                mStringBuffer.append(e.getmID());
            }else{
                mStringBuffer.append("-" + e.getmID());
            }
        }
        removeProduct(mStringBuffer.toString());
    }


    private void allCheck(boolean isCheck){
        // Sets every row's selection flag to match the box; the list size comes from the last
        // successful load.
        for(int i = 0; i < CollectionProductSelectDataManager.CheckIsSelect.mCheckIsSelectList.size(); i++){
            CollectionProductSelectDataManager.CheckIsSelect.mCheckIsSelectList.set(i, isCheck);
        }

        if(mAdapter != null){
            mAdapter.notifyDataSetChanged();
        }
    }

}
