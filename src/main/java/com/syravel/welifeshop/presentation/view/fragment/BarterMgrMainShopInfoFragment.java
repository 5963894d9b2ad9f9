/*
 * Shows the shop owner's published barter items in a list that loads one more page each time it is
 * pulled up, and handles per-item actions and the header buttons. refData resets pageTool and
 * drops the adapter, then bandDataByNet fetches a page. BarterMyPublishResult builds a new adapter
 * for the first page and appends later pages, advancing pageTool and turning pulling off once no
 * pages remain. Each successful republish, delist or take-delivery call runs refData again, so the
 * list reloads from the first page. Taking delivery goes through a confirm dialog, then a password
 * dialog, then the request. Upload and micro-shop navigation are refused unless mIsCertified is
 * exactly "1".
 */
package com.syravel.welifeshop.presentation.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalsalor.shop.R;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.syravel.welifeshop.component.CommonComponent;
import com.syravel.welifeshop.data.my_common.entity.BarterConsigneeGoodsBuyEntity;
import com.syravel.welifeshop.data.my_common.entity.PublishEntity;
import com.syravel.welifeshop.domain.common.logic.BarterConsigneeGoodsBuyLogic;
import com.syravel.welifeshop.domain.common.logic.BarterProductMgrLogic;
import com.syravel.welifeshop.presentation.Navigator;
import com.syravel.welifeshop.presentation.ShowLoadingSubscriber;
import com.syravel.welifeshop.presentation.view.adapter.BarterMgrMainShopInfoListAdapter;
import com.syravel.welifeshop.presentation.view.dialog.PayPassWordDialog;
import com.syravel.welifeshop.presentation.view.dialog.SureOrQuitDialogFragment;
import com.syravel.welifeshop.util.PageTool;

public class BarterMgrMainShopInfoFragment extends BaseFragment {
    @Bind(R.id.shop_layout_barter_mgr_main_shop_info_common_name)
    TextView mCommonName;
    /**
     * The name is copied into mCommonName only in onCreateView, so it must be set before the view
     * is created; later calls do not change the text already shown.
     */
    public void setCommonName(String name){
        mCommonNameText=name;
    }
    private String mCommonNameText;
    @Bind(R.id.shop_layout_barter_mgr_main_shop_info_pull_list)
    PullToRefreshListView mListView;
    BarterMgrMainShopInfoListAdapter mAdapter;
    /**
     * Starts as an empty string, so both certification-gated buttons refuse to navigate until
     * setIsCertified("1") is called. Because it is read at click time, it can be changed after the
     * view exists.
     */
    private String mIsCertified="";
    public void setIsCertified(String isCertified){
        mIsCertified=isCertified;
    }
    /**
     * Paging state shared by the fetch and the result handler. It is reset by refData and advanced
     * only after a page is received successfully.
     */
    private PageTool pageTool;
    public BarterMgrMainShopInfoFragment(){
        pageTool=new PageTool();
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.shop_layout_barter_mgr_main_shop_info,container,false);
        ButterKnife.bind(this,view);
        // Only pulling up at the end of the list triggers a refresh, and each refresh fetches the
        // next page rather than reloading.
        mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        mListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                bandDataByNet();
            }
        });
        mCommonName.setText(mCommonNameText);
        // Reloads from the first page each time the view is created.
        refData();
        return view;
    }

    /**
     * Page and limit are sent as strings taken from pageTool. The response goes to
     * BarterMyPublishResult, which shows a loading indicator while the request runs.
     */
    private void bandDataByNet(){
        BarterProductMgrLogic.BarterMyPublishLogic logic= CommonComponent.BarterMyPublishLogic();
        logic.setParams(""+pageTool.getPage(),""+pageTool.getLimit());
        logic.execute(new BarterMyPublishResult(getActivity()));
    }
    private class BarterMyPublishResult extends ShowLoadingSubscriber<PublishEntity>{
        public BarterMyPublishResult(Context context) {
            super(context);
        }

        @Override
        public void onError1(Throwable throwable) {
            // Stops the pull indicator. The page is not advanced, so the next pull requests the
            // same page again.
            mListView.onRefreshComplete();
            showToastMessage(throwable.getMessage());
        }

        @Override
        public void onNext1(PublishEntity publishEntity) {
            mListView.onRefreshComplete();
            // The page is advanced before the total is stored, so the has-more check below sees
            // both the new page and the new total.
            pageTool.nextPage();
            pageTool.setTotalPage(Integer.valueOf(publishEntity.totalPage));
            // A null adapter means this is the first response after refData. A new adapter is
            // built and set, which replaces whatever the list showed before instead of appending
            // to it.
            if(mAdapter==null) {
                mAdapter = new BarterMgrMainShopInfoListAdapter(getActivity(),publishEntity);
                mAdapter.setBarterMgrMainShopInfoListAdapterListener(new AdapterListener());
                mListView.setAdapter(mAdapter);
                // Pulling is re-enabled here because an earlier list may have left the mode
                // DISABLED.
                mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
                if(!checkIsHaveMoreData()){
                    mListView.setMode(PullToRefreshBase.Mode.DISABLED);
                }
                return ;
            }
            // Later pages are appended to the existing adapter.
            mAdapter.addData(publishEntity);
           if(!checkIsHaveMoreData()){
               mListView.setMode(PullToRefreshBase.Mode.DISABLED);
           }
        }
        private boolean checkIsHaveMoreData(){
            if(!pageTool.isHaveMoreData()){
                return false;
            }
            return true;
        }
    }
    /**
     * Edit and upload-edit open the same edit screen with the same three values. Republish and
     * delist call the server, and their result handlers reload the list on success.
     */
    private class AdapterListener implements BarterMgrMainShopInfoListAdapter.BarterMgrMainShopInfoListAdapterListener{
        @Override
        public void clickEdit(String url, String productName, String id) {
            new Navigator().navigateToBarterMgrUploadProductActivityByEdit(getActivity(),url,productName,id);
        }

        @Override
        public void clickAgainUpLoad(String id) {
            BarterProductMgrLogic.BarterGoodsRepublishLogic logic= CommonComponent.barterGoodsRepublish();
            logic.setParams(id);
            logic.execute(new BarterGoodsRepublishResult(getActivity()));
        }

        @Override
        public void clickUploadEdit(String url, String productName, String id){
            new Navigator().navigateToBarterMgrUploadProductActivityByEdit(getActivity(),url,productName,id);
        }

        @Override
        public void clcikUploadDeleteProduct(String id) {
            BarterProductMgrLogic.BarterMgrdeleteUploadIngProductLogic logic= CommonComponent.getBarterMgrdeleteUploadIngProductLogic();
            logic.setParams(id);
            logic.execute(new BarterMgrdeleteUploadIngProductResult(getActivity()));
        }

        @Override
        public void clickTakeProduct(PublishEntity.PublishItem item) {
            showHintDialog(item);
        }
    }
    /**
     * Kept as a field so takeProduct can read the password the user entered. It is replaced each
     * time showPasswordDialog runs.
     */
    private PayPassWordDialog mPayPassWordDialog;
    /**
     * The password dialog opens only when the user confirms the hint message; cancelling ends the
     * flow with no request.
     */
    private void showHintDialog(final PublishEntity.PublishItem item){
        showDialogMessage("将没有售出的商品一次性全部按照默认收货地址进行提货，无需其他费用。\n提货后本条信息自动下架不可再次上架。",this.getClass().getName(), new SureOrQuitDialogFragment.ClickSureListener() {
            @Override
            public void clickSure() {
                showPasswordDialog(item);
            }
        },true);
    }
    private void showPasswordDialog(final PublishEntity.PublishItem item){
        mPayPassWordDialog=new PayPassWordDialog(getActivity());
        mPayPassWordDialog.showPassword(new PayPassWordDialog.OnPayPassWordDialogClickOkListener() {
            @Override
            public void onClick() {
                takeProduct(item);
            }
        });
    }
    /**
     * Sends the item id and the entered password. On success it shows a toast and reloads the list
     * from the first page; on error it shows only the error message.
     */
    private void takeProduct(PublishEntity.PublishItem item){
        BarterConsigneeGoodsBuyLogic logic=CommonComponent.BarterConsigneeGoodsBuyLogic();
        logic.setParamsByTakeProduct(item.id,mPayPassWordDialog.getPassword());
        logic.execute(new ShowLoadingSubscriber<BarterConsigneeGoodsBuyEntity>(getActivity()) {
            @Override
            public void onError1(Throwable throwable) {
                showToastMessage(throwable.getMessage());
            }

            @Override
            public void onNext1(BarterConsigneeGoodsBuyEntity barterConsigneeGoodsBuyEntity) {
                showToastMessage("提货成功");
                refData();
            }
        });
    }
    private class BarterMgrdeleteUploadIngProductResult extends ShowLoadingSubscriber<Boolean>{
        public BarterMgrdeleteUploadIngProductResult(Context context) {
            super(context);
        }

        @Override
        public void onError1(Throwable throwable) {
            showToastMessage(throwable.getMessage());
        }

        @Override
        public void onNext1(Boolean aBoolean) {
            // The server reports the outcome as a Boolean. Only true reloads the list; false shows
            // a failure toast and leaves the list as it is.
            if(aBoolean){
                showToastMessage("下架信息成功");
                refData();
                return ;
            }
            showToastMessage("下架信息失败");
        }
    }

    private class BarterGoodsRepublishResult extends ShowLoadingSubscriber<Boolean>{
        public BarterGoodsRepublishResult(Context context) {
            super(context);
        }

        @Override
        public void onError1(Throwable throwable) {
            showToastMessage(throwable.getMessage());
        }

        @Override
        public void onNext1(Boolean aBoolean) {
            // As with delisting, only a true result reloads the list.
            if(aBoolean){
                showToastMessage("重新发布成功");
                refData();
                return ;
            }
            showToastMessage("重新发布失败");
        }
    }
    /**
     * Setting mAdapter to null makes the next response create and set a fresh adapter rather than
     * appending. It is called when the view is created and after each successful item action.
     */
    public void refData(){
        pageTool.initPage();
        mAdapter=null;
        bandDataByNet();
    }
    @OnClick(R.id.shop_layout_barter_mgr_main_shop_info_look)
    void goToLookShopInfo(){
        new Navigator().navigateToBarterMgrLookShopInfoActivity(getActivity());
    }
    @OnClick(R.id.shop_layout_barter_mgr_main_shop_info_upload_product)
    void uploadProduct(){
        // Uses a string equals, so any value other than exactly "1", including the default empty
        // string, blocks the upload screen and shows a toast.
        if(!mIsCertified.equals("1")){
            showToastMessage("请先到实体店信息那里，认证身份证和营业执照，认证通过，才可以发布商品");
            return ;
        }
        new Navigator().navigateToBarterMgrUploadProductActivityByAdd(getActivity());
    }
    @OnClick(R.id.shop_layout_barter_mgr_main_no_shop_info_wei_dian)
    void goWeiDian(){
        if(!mIsCertified.equals("1")){
            showToastMessage("请先到实体店信息那里，认证身份证和营业执照，认证通过，才可以进入微店货源");
            return ;
        }
        new Navigator().navigateToBarterMgrWeiShopProductListActivity(getActivity());
    }
    @OnClick(R.id.shop_layout_barter_mgr_main_shop_info_back)
    void back(){
        // Finishes the whole host activity, not just this fragment.
        getActivity().finish();
    }
}
