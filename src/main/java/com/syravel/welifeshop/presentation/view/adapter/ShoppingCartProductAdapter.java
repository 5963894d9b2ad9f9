/*
 * Binds a list of shopping-cart product models to reusable row views and routes row clicks
 * (checkbox, plus, minus, delete) either to an OnShoppingCartChangeListener or, when none is
 * given, straight to the ShoppingCart. getView inflates a row only when no recycled view is passed
 * in, keeps a ViewHolder in the view's tag, and rebinds that holder to the product at the position
 * on every call. The holder keeps the last bound model in mItem, so its click handler acts on
 * whichever product the row currently shows. Selection state is read from and written to the
 * shared ShoppingCart rather than the model.
 */
package com.syravel.welifeshop.presentation.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalsalor.shop.R;
import com.syravel.welifeshop.domain.shop.ShoppingCart;
import com.syravel.welifeshop.domain.shop.model.ShoppingCartProductModel;
import com.syravel.welifeshop.external.view.ImageLoaderManager;
import com.syravel.welifeshop.presentation.view.activity.shop.common.ProductBankMarkIsShow;
import com.syravel.welifeshop.util.NetCheckIsShowVoucherModeView;

import java.util.List;

import moon.android.util.logging.Logger;

public class ShoppingCartProductAdapter extends BaseAdapter {

	private final Context mContext;
	/**
	 * Held by reference, so edits the caller makes to this list are what getCount and getView
	 * report.
	 */
	private final List<ShoppingCartProductModel> mProducts;
	private final ShoppingCart mShoppingCart;
	/**
	 * May be null; each click branch in ViewHolder.onClick checks it, and for add and sub falls
	 * back to updating mShoppingCart directly.
	 */
	private final OnShoppingCartChangeListener mOnItemOperationListener;
	private final String LOG_TAG = "ShoppingCartProductAdapter";
	
	public ShoppingCartProductAdapter(Context context, List<ShoppingCartProductModel> products, ShoppingCart shoppingCart,
			OnShoppingCartChangeListener onItemOperationListener) {
		this.mContext = context;
		this.mProducts = products;
		this.mShoppingCart = shoppingCart;
		this.mOnItemOperationListener = onItemOperationListener;
	}

	@Override
	public int getCount() {
		return mProducts.size();
	}

	@Override
	public Object getItem(int position) {
		return mProducts.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Row id is just the position, so ids are not stable when the list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ShoppingCartProductModel product = mProducts.get(position);
		
		// Only a fresh inflate creates a holder; recycled views already carry one in their tag,
		// which the cast below relies on.
		if (convertView==null) {
			// Passing parent with attachToRoot false lets the row's root layout params be read
			// against the parent without adding the row; the list adds it itself.
			convertView = LayoutInflater.from(mContext).inflate(R.layout.shop_shopping_cart_product_item, parent, false);
			ViewHolder viewHolder = new ViewHolder();
			viewHolder.initView(convertView);
			convertView.setTag(viewHolder);
		}
		
		ViewHolder viewHolder = (ViewHolder)convertView.getTag();
		viewHolder.initValues(product);
		
		return convertView;
	}

	/**
	 * 优化listview效果所用
	 *
	 */
	private class ViewHolder implements View.OnClickListener{
		
		/**
		 * Last product bound to this row; null until the first initValues, which lets the image
		 * check skip reloads when a recycled row shows the same image URL again.
		 */
		ShoppingCartProductModel mItem;
		
		CheckBox mCheckBox;
		ImageView mProductImage;
		TextView mName;
		TextView mScore;
		TextView mReturnScore;//返利
        //View底部会员减免额度
        View mReturnScoreMoudle;
		Button mAddProduct;
		Button mMinuProduct;
		TextView mProductNumber;
		TextView mTag;//标签
		TextView mBankMark;
		TextView mPriceDanWei;//价格单位是U币还是元
		ImageView mProductPayMode;//支付状态 第一行右边
		ImageView mCompanyCredit;//第二行右边信誉等级图片
		
		ImageView mDelete;
		
		public void initView (View view) {
			mBankMark = (TextView) view.findViewById(R.id.product_list_item_band_mark);
			mCheckBox = (CheckBox)view.findViewById(R.id.cb_selecte_product);
			mProductImage = (ImageView)view.findViewById(R.id.img_product_image);
			mName = (TextView)view.findViewById(R.id.tv_product_name);
			mScore = (TextView)view.findViewById(R.id.tv_product_price);
			mReturnScore = (TextView)view.findViewById(R.id.tv_return_score);
			//获取返利view
            mReturnScoreMoudle = view.findViewById(R.id.tv_return_score_moudle);
			mAddProduct = (Button)view.findViewById(R.id.btn_add_product);
			mMinuProduct = (Button)view.findViewById(R.id.btn_sub_product);
			mProductNumber = (TextView)view.findViewById(R.id.et_input_product_quantity);
			mTag = (TextView) view.findViewById(R.id.tv_product_tag);
			mProductPayMode = (ImageView)view.findViewById(R.id.product_layout_common_product_pay_mode_image);
			mDelete = (ImageView)view.findViewById(R.id.img_delete_shopping_cart_product);
			mPriceDanWei = (TextView) view.findViewById(R.id.shop_price_dan_wei);
			mCompanyCredit = (ImageView) view.findViewById(R.id.common_company_credit);
		}
		
		private void initValues (ShoppingCartProductModel item) {
			//判断是否获取vlu以及显示与隐藏details页面
            NetCheckIsShowVoucherModeView netCheckIsShowVoucherModeView = new NetCheckIsShowVoucherModeView();
            netCheckIsShowVoucherModeView.isShowVoucherView(mReturnScoreMoudle);
			
			mName.setText(item.goodsName);
			// Checked state comes from the cart's selection by cart item id, so it is correct
			// after row recycling.
			mCheckBox.setChecked(mShoppingCart.isProductSelected(item.id));
			
			// Reload the image only for a new holder or a changed URL; scrolling back to a row
			// whose holder last showed the same goodsImage keeps the current bitmap.
			if (mItem==null || !item.goodsImage.equals(mItem.goodsImage)) {
				ImageLoaderManager.loaderFromUrl(item.goodsImage, mProductImage);
			}
			
			//U币+元数据显示
			if (TextUtils.isEmpty(item.quota) || item.quota.equals("0")) {
				// An empty or "0" quota shows only unit_str; otherwise unit_str "100" and quota
				// "20" give "100+20" followed by a fixed suffix.
				mScore.setText(item.unit_str);
			}else {
				mScore.setText(item.unit_str+"+"+item.quota+"额度");
			}
			
			// Numbers are concatenated with an empty string so setText gets a CharSequence;
			// passing an int would be read as a string resource id.
			mReturnScore.setText(""+item.returnScore);
			mProductNumber.setText(""+item.quantity);
			
			// Hide the tag view when there is no tag so a recycled row does not keep showing the
			// previous product's tag.
			if (TextUtils.isEmpty(item.goodsTag)) {
				mTag.setVisibility(View.GONE);
			}else {
				mTag.setVisibility(View.VISIBLE);
				mTag.setText(item.goodsTag);
			}
			
			  //中文名称
			mBankMark.setText(ProductBankMarkIsShow.getBankMarkText1(item.isCanBankBuy));
			//设置 元或者U币
			mPriceDanWei.setText(ProductBankMarkIsShow.getBankOrScoreMarkByPayModeText(item.isCanBankBuy));
			//设置价格右边图片样式
			mProductPayMode.setImageResource(ProductBankMarkIsShow.getBankOrScoreMarkByPayMode(item.isCanBankBuy));
			//信誉等级
			int warrantyId = ProductBankMarkIsShow.getCompanyCredit(item.warranty_level);
			// -1 means no credit image, and the view is then cleared.
			if (warrantyId!=-1) {
				mCompanyCredit.setImageResource(warrantyId);
			}else {
				// Clearing matters because the recycled view may still hold the previous product's
				// credit image.
				mCompanyCredit.setImageDrawable(null);
			}
			
			// The holder itself listens to all four controls; onClick tells them apart by view id,
			// and setting the same object again on each bind changes nothing.
			mCheckBox.setOnClickListener(this);
			mAddProduct.setOnClickListener(this);
			mMinuProduct.setOnClickListener(this);
			mDelete.setOnClickListener(this);
			
			// Stored last so the image comparison above sees the previously bound product.
			mItem = item;
		}

		@Override
		public void onClick(View v) {
			
			switch (v.getId()) {
			
			case R.id.btn_add_product:
				Logger.debug(LOG_TAG, "Add, current quantity:"+mItem.quantity);
				// New quantity is computed from the model, e.g. 3 becomes 4; with a listener only
				// this value is reported, and the model and label are left for the listener to
				// refresh.
				int quantity = mItem.quantity+1;
				
				if (mOnItemOperationListener != null) {
					mOnItemOperationListener.onAdd(mItem.id, quantity);
				}else {
					// Without a listener the cart is changed and the label updated in place,
					// without rebinding the row.
					mShoppingCart.add(mItem.id);
					mProductNumber.setText(""+quantity);
					Logger.debug(LOG_TAG, "Add current quantity, now is:"+mItem.quantity);
				}
				break;

			case R.id.btn_sub_product:
				Logger.debug(LOG_TAG, "Sub, current quantity:"+mItem.quantity);
				
				// Minus is ignored at quantity 1, so this path never goes below one; removal goes
				// through the delete icon.
				if (mItem.quantity==1) {
					return;
				}
				
				if (mOnItemOperationListener != null) {
					// Reports the proposed quantity, e.g. 4 becomes 3.
					mOnItemOperationListener.onSub(mItem.id, mItem.quantity-1);
				}else {
					mShoppingCart.sub(mItem.id);
					mProductNumber.setText(""+mItem.quantity);
					Logger.debug(LOG_TAG, "sub current quantity, now is:"+mItem.quantity);
				}
				break;
				
			case R.id.cb_selecte_product:
				// The checkbox has already toggled itself when onClick runs, so its new state is
				// what gets written to the cart.
				boolean isChecked = ((CheckBox)v).isChecked();
				// The cart is updated whether or not a listener exists; the listener is only told
				// afterwards.
				mShoppingCart.selectProduct(mItem.id, isChecked);
				
				if (mOnItemOperationListener != null) {
					Logger.debug(LOG_TAG, "ShoppingCart onSelected a product");
					mOnItemOperationListener.onSelected();
				}
				
				break;
				
			case R.id.img_delete_shopping_cart_product:
				// Delete has no fallback: without a listener the click does nothing.
				if (mOnItemOperationListener != null) {
					// Passes both goodsId and the cart item id, unlike onAdd and onSub which take
					// only the cart id.
					mOnItemOperationListener.onDelete(mItem.goodsId, mItem.id);
				}
				break;
				
			}
			
		}
		
	}
	
	/**
	 * onAdd and onSub receive the proposed new quantity rather than a delta.
	 */
	public interface OnShoppingCartChangeListener {
		void onAdd (String id, int newQuantity);
		void onSub (String id, int newQuantity);
		void onSelected ();
		void onDelete (String goodsId,String shoppingCartId);
	}
}
