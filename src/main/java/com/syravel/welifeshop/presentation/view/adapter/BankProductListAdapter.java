/*
 * Shows the mItem list of a BankProductListEntity as rows, each with image, name, score and return
 * score. getView inflates a row only for a missing convertView, keeps a HoldView in its tag, and
 * rebinds it to the item at the position each time. addList appends to the entity passed to the
 * constructor and takes the new page's currentPage and totalPage. A row click passes only the
 * item's id through runListener to the listener, which may be null.
 */
package com.syravel.welifeshop.presentation.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalsalor.shop.R;
import com.syravel.welifeshop.data.my_common.entity.BankProductListEntity;
import com.syravel.welifeshop.data.my_common.entity.BankProductListEntity.BankProductListItem;
import com.syravel.welifeshop.external.view.ImageLoaderManager;

public class BankProductListAdapter extends BaseAdapter {

	/** 获取数据实体 */
	public BankProductListEntity mBankProductListEntity;

	/** 上下文 */
	private Context mContext;

	/** 构造函数 */
	public BankProductListAdapter(BankProductListEntity entities, Context context) {

		this.mBankProductListEntity = entities;

		this.mContext = context;
	}

	/** 增加数据的方法 */
	public void addList(BankProductListEntity entities) {

		// Appends to the constructor's entity in place, so that object's list grows too.
		this.mBankProductListEntity.mItem.addAll(entities.mItem);

		// Both paging values are overwritten with the latest page's numbers, not added.
		this.mBankProductListEntity.currentPage = entities.currentPage;

		this.mBankProductListEntity.totalPage = entities.totalPage;

		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return mBankProductListEntity.mItem.size();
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

		BankProductListItem item = mBankProductListEntity.mItem.get(position);

		// Inflation and view lookups run only for a new row; recycled rows reuse the holder from
		// their tag.
		if (convertView == null) {

			HoldView hold = new HoldView();

			convertView = hold.initView();

			convertView.setTag(hold);
		}

		HoldView myHold = (HoldView) convertView.getTag();

		// Rebinding swaps mItem, so a reused row reports the item it now shows.
		myHold.initValue(item);

		return convertView;
	}

	/**
	 * 
	 * 这个控件的内部类 ,获取控件ID以及设置相关数值
	 * 
	 */
	private class HoldView {

		private View mView;

		// 商品图片
		private ImageView mProduct;

		// 商品名称
		private TextView mName;

		// 商品赠送积分
		private TextView mReturnScore;

		private BankProductListItem mItem;

		// 商品售价
		private TextView mScore;

		public View initView() {

			mView = LayoutInflater.from(mContext).inflate(
					R.layout.shop_activity_bank_product_list_item, null);

			mProduct = (ImageView) mView
					.findViewById(R.id.product_activity_bond_product_list_item_iamge);

			mName = (TextView) mView
					.findViewById(R.id.product_activity_bond_product_list_item_name);

			mScore = (TextView) mView
					.findViewById(R.id.product_activity_bond_product_list_item_scroe);

			mReturnScore = (TextView) mView
					.findViewById(R.id.product_activity_bond_product_list_item_get);

			return mView;
		}

		public void initValue(BankProductListItem item) {

			this.mItem = item;

			ImageLoaderManager.loadBigImage(mItem.image, mProduct);

			mName.setText(mItem.name);

			mScore.setText(mItem.score);

			mReturnScore.setText(mItem.return_score);

			mView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

					// mItem is read at click time, giving the id of the item bound most recently
					// to this row.
					runListener(mItem.id);
				}
			});

		}

	}

	/**
	 * 
	 * 添加接口监听器
	 */
	public interface BankProductListAdapterListener {

		public void clickItem(String mItemId);
	}

	/** 保存当前的mListener */
	public BankProductListAdapterListener mListener;

	// 设置回调的监听器
	public void setBankProductListAdapterListener(
			BankProductListAdapterListener listener) {

		this.mListener = listener;
	}

	/**
	 * 运行监听的接口
	 * 
	 */
	private void runListener(String mItemId) {

		// Without a listener the click is dropped.
		if (mListener != null) {

			mListener.clickItem(mItemId);
		}
	}

}
