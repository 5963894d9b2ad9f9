/*
 * Lists deduction orders of the type given in the "type" argument through
 * GetDeductionOrderListPresenter. Results are shown the same way as in the other order fragments:
 * the no-data view for an empty result, and an ShopOrderDeductionList built on the first non-empty
 * result and updated after that. Each row gets listener, which asks for a refund reason in a
 * dialog. It then fetches a token through CallToken and passes the token, the order id and the
 * reason to the presenter, whose reply comes back through getRefund.
 */
package com.syravel.welifeshop.presentation.view.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jalsalor.shop.R;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.syravel.welifeshop.beans.OrderDeductionBean;
import com.syravel.welifeshop.presentation.presenter.GetDeductionOrderListPresenter;
import com.syravel.welifeshop.presentation.view.IGetDeductionOrderListView;
import com.syravel.welifeshop.presentation.view.activity.order.common.ShopOrderDeductionList;
import com.syravel.welifeshop.presentation.view.adapter.ShopOrderDeductionAdapter;
import com.syravel.welifeshop.util.constant.CallToken;

import java.util.List;

import moon.android.util.logging.Logger;

public class ShopOrderDeductionFragment extends BaseFragment implements IGetDeductionOrderListView {
    private ShopOrderDeductionList mShopOrderList;
    @Bind(R.id.order_activity_shop_order_context)
    ViewGroup mViewGroup;

    @Bind(R.id.order_layout_shop_order_no_data)
    View mNoData;

    private GetDeductionOrderListPresenter mGetProductOrderListPresenter = new GetDeductionOrderListPresenter();

    /**
     * Set only when a pull starts a load, so a failure can stop that pull's indicator; cleared
     * after use.
     */
    private PullToRefreshBase mRefreshView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.order_layout_shop_order, null);
        ButterKnife.bind(this, view);
        mGetProductOrderListPresenter.setParams(this,getActivity());
        // Needs an arguments Bundle; getArguments() returning null throws NullPointerException
        // here.
        mGetProductOrderListPresenter.getProductOrder(getArguments().getString("type"));
        return view;
    }

    @Override
    public void getProductOrderListSuccess(List<OrderDeductionBean.Item> mList) {
        mNoData.setVisibility(View.GONE);
        if (mList.size()==0){
            Logger.debug("ShopOrderFragmnet","没有数据显示提示");
            mNoData.setVisibility(View.VISIBLE);
            if (mShopOrderList!=null){
                mShopOrderList.updateData(mList);
            }
        }else {
            Logger.debug("ShopOrderFragmnet","有数据");
            if (mShopOrderList==null) {
                // listener is passed to the list so its rows can start a refund.
                mShopOrderList = new ShopOrderDeductionList(getActivity(), mList, new onMoreListener(), listener);
                mViewGroup.removeAllViews();
                mViewGroup.addView(mShopOrderList.getView());
            }else{
                mShopOrderList.updateData(mList);
            }
        }
    }

    @Override
    public void getRefund(String msg) {
        // Shows the presenter's refund reply as a long toast.
        Toast.makeText(getContext(),msg,Toast.LENGTH_LONG).show();
    }

    @Override
    public void getProductOrderListFailed(String message) {
        showToastMessage(message);
        // Null when the failed load came from onCreateView rather than a pull.
        if (mRefreshView != null) {
            mRefreshView.onRefreshComplete();
            mRefreshView = null;
        }
    }
    /**
     * Created with the fragment, so it already exists when onCreateView's result builds the list.
     */
    ShopOrderDeductionAdapter.ShopOrderDeductionAdapterListener listener=new ShopOrderDeductionAdapter.ShopOrderDeductionAdapterListener() {
        @Override
        public void onRefund(final String orderId) {
            // Declared final so the confirm handler can read the text typed when the button is
            // pressed.
            final EditText et = new EditText(getContext());
            et.setHint("退款理由");
            new AlertDialog.Builder(getContext()).setTitle("请输入退款理由")
                    .setIcon(android.R.drawable.ic_dialog_info)
                    .setView(et)
                    .setPositiveButton("确定",new DialogInterface.OnClickListener(){

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            InputMethodManager imm = (InputMethodManager)getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                            // Hides the keyboard using the input field's window token before the
                            // dialog closes.
                            imm.hideSoftInputFromWindow(et.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                            CallToken.getCallToken(new CallToken.onCallToken() {
                                @Override
                                public void onCallToken(String token) {
                                    // The reason is read when the token arrives; an empty reason
                                    // is sent as is.
                                    mGetProductOrderListPresenter.getRefund(token,orderId,et.getText().toString());
                                }
                            });
                        }
                    })
                    .setNegativeButton("取消",null).show();
        }
    };
    private class onMoreListener implements PullToRefreshBase.OnRefreshListener<ListView> {


        @Override
        public void onRefresh(PullToRefreshBase refreshView) {
            mRefreshView = refreshView;
            // Each pull reloads with the same "type" argument.
            mGetProductOrderListPresenter.getProductOrder(getArguments().getString("type"));
        }
    }
}
