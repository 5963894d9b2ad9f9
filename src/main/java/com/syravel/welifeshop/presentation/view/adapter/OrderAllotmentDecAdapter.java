/*
 * Lists the products of an order, pulling every field by position from an IOrderAllotmentDecLogic.
 * Each row shows the product image, name and count, an optional receipt-confirm button and an
 * optional waybill module. Tapping the button hands the order id, goods id and position to the
 * listener; once the caller learns the confirmation succeeded, it calls
 * changeConfirmBtnTextAfterConfirmOrderSuccess so that row shows the received state. Tapping the
 * waybill module asks a GetExpressMessagePresenter for the express page. Rows are recycled through
 * a HoldView tag.
 */
package com.syravel.welifeshop.presentation.view.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalsalor.shop.R;
import com.syravel.welifeshop.component.CommonComponent;
import com.syravel.welifeshop.external.view.ImageLoaderManager;
import com.syravel.welifeshop.presentation.presenter.GetExpressMessagePresenter;
import com.syravel.welifeshop.presentation.presenter.OrderAllotmentDecLogicMgr;
import com.syravel.welifeshop.util.ErrorHandler;

import java.util.ArrayList;
import java.util.List;

public class OrderAllotmentDecAdapter extends BaseAdapter {
	private Context mContext;
	private OrderAllotmentDecLogicMgr.IOrderAllotmentDecLogic mOrderAllotmentDecLogic;
	private OrderAllotmentDecAdapterListener mListener;
	/**
	 * Holds one flag per product, indexed by row position, set to true once that product's receipt
	 * is confirmed; it is sized once at construction.
	 */
	private List<Boolean> mOrderIsConfirm;

	public OrderAllotmentDecAdapter(Context context,
			OrderAllotmentDecLogicMgr.IOrderAllotmentDecLogic orderDetailsLogic) {
		mContext = context;
		mOrderAllotmentDecLogic = orderDetailsLogic;
		initListFromOrderIsConfirm();

	}

	/**
	 * Starts every product unconfirmed; with 3 products it holds false, false, false. The product
	 * count must not grow afterwards, since getView reads a flag for every row position.
	 */
	private void initListFromOrderIsConfirm() {
		mOrderIsConfirm = new ArrayList<Boolean>();
		for (int i = 0; i < mOrderAllotmentDecLogic.getProductListSize(); i++) {
			mOrderIsConfirm.add(false);
		}
	}

	/**
	 * The caller passes the position it got in onClickConfirmOrder; the flag is set and the list
	 * redrawn, so that row switches to the received text.
	 */
	public void changeConfirmBtnTextAfterConfirmOrderSuccess(int position) {
		mOrderIsConfirm.set(position, true);
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return mOrderAllotmentDecLogic.getProductListSize();
	}

	@Override
	public Object getItem(int position) {

		return null;
	}

	@Override
	public long getItemId(int position) {

		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		HoldView holdView = null;
		if (convertView == null) {
			holdView = new HoldView();
			convertView = holdView.initView();
			convertView.setTag(holdView);
		}
		holdView = (HoldView) convertView.getTag();
		holdView.initValues(position, mOrderIsConfirm.get(position));
		return convertView;
	}

	public void setAllotmentListAdapterListener(
			OrderAllotmentDecAdapterListener listener) {
		mListener = listener;
	}

	private class HoldView {
		private View mView;
		private ImageView mProductImage;
		private TextView mProductName;
		private TextView mProductNumber;
		private TextView mExpressId;
		private TextView mExpressName;
		/**
		 * The click listeners read this field at tap time, so a recycled row acts on its current
		 * product.
		 */
		private int mPosition;
		private TextView mSure;
		private Drawable mSureBackground;
		private ViewGroup mExpressMoudle;

		public View initView() {
			LayoutInflater inflater = LayoutInflater.from(mContext);
			mView = inflater.inflate(
					R.layout.usermanager_layout_order_allotment_dec_list_item,
					null);
			mExpressMoudle = (ViewGroup) mView
					.findViewById(R.id.usermanager_activity_order_buy_product_dec_group2);
			mExpressId = (TextView) mView
					.findViewById(R.id.usermanager_layout_order_buy_product_dec_list_item_express_id);
			mExpressName = (TextView) mView
					.findViewById(R.id.usermanager_layout_order_buy_product_dec_list_item_express_name);
			mProductImage = (ImageView) mView
					.findViewById(R.id.usermanager_layout_order_buy_product_dec_list_item_image);
			mProductName = (TextView) mView
					.findViewById(R.id.usermanager_layout_order_buy_product_dec_list_item_name);
			mProductNumber = (TextView) mView
					.findViewById(R.id.usermanager_layout_order_buy_product_dec_list_item_num);
			mSure = (TextView) mView
					.findViewById(R.id.usermanager_layout_order_buy_product_dec_list_item_sure);
			// The layout's own background is saved so that a row recycled from a confirmed
			// product, whose background was made transparent, can get it back.
			mSureBackground = mSure.getBackground();

			return mView;
		}

		public void initValues(int position, boolean isConfirm) {
			mPosition = position;
			ImageLoaderManager.loaderFromUrl(mOrderAllotmentDecLogic.getProductImage(mPosition),
					mProductImage);
			mProductName.setText(mOrderAllotmentDecLogic.getProductName(mPosition));
			mProductNumber.setText(mOrderAllotmentDecLogic.getProductNumber(mPosition));
			isShowSureBtn(mOrderAllotmentDecLogic.getIsShowConfirmBtn(mPosition));
			setSureBtnText(isConfirm);
			setClickSureListener();
			setClickExpressListener();
			isShowExpressInfo();
		}

		private void setClickExpressListener() {
			mExpressMoudle.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// A new presenter is built on each tap with the order id and this row's
					// waybill id; it reports back only through onFailed, which shows a short
					// toast.
					GetExpressMessagePresenter getExpressMessagePresenter = new GetExpressMessagePresenter(
							CommonComponent.getExpressMessageLogic());
					getExpressMessagePresenter.setView(mContext, new GetExpressMessagePresenter.IGetExpressMessageView() {

						@Override
						public void onFailed(String msg) {
							ErrorHandler.toastShort(mContext, msg);
						}
					});
					getExpressMessagePresenter.getExpressUrlAndGotoWebView(mOrderAllotmentDecLogic.getOrderID(), mOrderAllotmentDecLogic.getWaybillId(mPosition));
				}
			});

		}

		private void setSureBtnText(boolean isConfirm) {
			// Unconfirmed rows get the confirm text, the saved background and an enabled button;
			// confirmed rows get the received text, a fully transparent background and a disabled
			// button, so they cannot be confirmed twice from the list.
			if (!isConfirm) {
				mSure.setText("确认收货");
				mSure.setBackgroundDrawable(mSureBackground);
				mSure.setEnabled(true);
			} else {
				mSure.setText("已收货");
				mSure.setBackgroundColor(Color.parseColor("#00000000"));
				mSure.setEnabled(false);
			}
		}

		private void isShowExpressInfo() {
			if (!TextUtils.isEmpty(mOrderAllotmentDecLogic.getWaybillId(mPosition))) {
				// a recycled row may have hidden the module for an earlier item
				mExpressMoudle.setVisibility(View.VISIBLE);
				mExpressId.setText("运单号："+mOrderAllotmentDecLogic.getWaybillId(mPosition));
				mExpressName.setText(mOrderAllotmentDecLogic.getWaybillName(mPosition));
			} else {
				mExpressMoudle.setVisibility(View.GONE);
			}

		}

		private void setClickSureListener() {
			mSure.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					if (mListener != null) {
						mListener.onClickConfirmOrder(mOrderAllotmentDecLogic.getOrderID(),mOrderAllotmentDecLogic.getGoodsID(mPosition),mPosition);
					}
				}
			});
		}

		private void isShowSureBtn(String isShow) {
			// Only the exact string "1" shows the button; null, empty or any other value such as
			// "0" hides it.
			if (TextUtils.isEmpty(isShow)) {
				mSure.setVisibility(View.GONE);
			} else {
				if (isShow.equals("1")) {
					mSure.setVisibility(View.VISIBLE);
				} else {
					mSure.setVisibility(View.GONE);
				}
			}
		}
	}

	public interface OrderAllotmentDecAdapterListener {
		public void onClickItem();

		public void onClickConfirmOrder(String orderId, String goodsId, int position);
	}

}
